/*
 * Answers named calls from JavaScript. executeNativeFunction looks the name up in
 * NativeEvent.byName. Six query events read state from the AdController reached through adHost and
 * return it as a string. The remaining listed events wrap the worker message or a selector number
 * in a command and hand it to UiPoster.post. adHost is the state shared by the query events and
 * onJsWarning, and while it or its controllerRef is null the queries answer with an empty string.
 * logJsMessage and onJsWarning pull a "message" field out of a JSON object for logging.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeBridge {
    public BridgeListener listener;
    public float scale;
    /**
     * The constructor does not set this field, so it starts null. While it is null, every query
     * case returns "" and onJsWarning writes no error-level line.
     */
    public AdHost adHost;
    /**
     * Used only in a null check before each post; the posts themselves go through the static
     * UiPoster.post.
     */
    public final UiPoster uiPost;
    public final UrlParser urlParser;

    public NativeBridge(UiPoster uiPost, UrlParser urlParser) {
        kj2.h(uiPost, "uiPost");
        kj2.h(urlParser, "urlParser");
        this.uiPost = uiPost;
        this.urlParser = urlParser;
    }

    /**
     * Logs prefix followed by the json's "message" value and returns that value. A null json gives
     * "", so the log line is just the prefix. Example: {"message":"boom"} with prefix "JS: " logs
     * "JS: boom" and returns "boom".
     */
    public static String logJsMessage(JSONObject json, String prefix) {
        try {
            String message = null;
            if (json != null) {
                message = json.getString("message");
            }
            if (message == null) {
                message = "";
            }
            Log2.debug(prefix.concat(message), null);
            return message;
        } catch (Throwable thrown) {
            // Every Throwable is passed on as the same object, including a JSONException from
            // getString or a NullPointerException from a null prefix, even though this method
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns one of three kinds of answer. A name missing from NativeEvent.byName gets "Function
     * name not recognized.". The query events in cases 1 to 6 get a string built from controller
     * state, or "" without a controller. Every other event gets "Native function successfully
     * called.". worker_msg is read only by the commands built from it; the query cases ignore it.
     */
    public final String executeNativeFunction(JSONObject worker_msg, String functionName) {
        NativeEvent.Companion.getClass();

        NativeEvent event = (NativeEvent) NativeEvent.byName.get(functionName);
        // The lookup uses functionName exactly as given. A null result means the name is unknown,
        // so nothing is logged as an event and nothing is posted.
        if (event == null) {
            Log2.warning("Native event unknown: ".concat(functionName), null);
            return "Function name not recognized.";
        }

        String eventName = event.eventName;
        Log2.debug("TEMPLATE EVENT: ".concat(eventName), null);
        // Maps the event's ordinal to its case label below
        int caseIndex = u86.$SwitchMap$unnamed$y96[event.ordinal()];
        switch (caseIndex) {
            // Builds a flat JSON object of string pairs from the controller's ViewRegistry. Every
            // registered view adds its key with a value joined from its prefix, "/" and its
            // suffix, and extraValues take part when non-empty.
            case 1:
                {
                    Log2.debug("JavaScript to native " + eventName + " callback triggered.", null);

                    // adHost and its controllerRef must both be set. If either is missing, the
                    // caller gets an empty string instead of an error; cases 2 to 6 repeat the
                    // same two checks.
                    AdHost adHost = this.adHost;
                    if (adHost == null) {
                        return "";
                    }
                    ControllerRef metadata = adHost.controllerRef;
                    if (metadata == null) {
                        return "";
                    }
                    ViewRegistry state = ((AdController) metadata.controller).viewRegistry;
                    state.getClass();

                    JSONObject result = JsonObjects.of();

                    Map extras = state.extraValues;

                    LinkedHashMap views = state.views;

                    // Sized to the view count because exactly one pair is added per view, in the
                    // LinkedHashMap's insertion order.
                    ArrayList entryList = new ArrayList<>(views.size());

                    for (Map.Entry entry : (Set<Map.Entry>) views.entrySet()) {
                        String key = (String) entry.getKey();
                        ViewInfo value = (ViewInfo) entry.getValue();
                        String viewValue = StringParts.join(value.prefix, "/", value.suffix);
                        entryList.add(new mr3(key, viewValue));
                    }

                    Map merged;
                    // With no extras, the map comes from the view pairs alone. Otherwise extras
                    // are copied into a fresh LinkedHashMap, and that copy, not state.extraValues,
                    // is what d23.G receives together with the pairs.
                    if (extras.isEmpty()) {
                        merged = d23.L(entryList);
                    } else {
                        LinkedHashMap copy = new LinkedHashMap<>(extras);
                        merged = copy;
                        d23.G(copy, entryList);
                    }

                    for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                        String name = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        kj2.h(name, "name");

                        // A failing put is logged with its key and skipped, so one bad entry does
                        // not drop the rest of the object.
                        try {
                            result.put(name, value);
                        } catch (JSONException e) {
                            Log2.error("put (" + name + ")" + e, null);
                        }
                    }

                    String result2 = result.toString();
                    kj2.g(result2, "toString(...)");
                    return result2;
                }

            // Reports maxWidth and maxHeight as a two-field JSON object. Both are boxed Integers
            // and are passed through as they are, null included.
            case 2:
                {
                    Log2.debug("JavaScript to native " + eventName + " callback triggered.", null);

                    AdHost adHost = this.adHost;
                    if (adHost == null) return "";
                    ControllerRef metadata = adHost.controllerRef;
                    if (metadata == null) return "";
                    DisplayProperties closeButtonHandler = ((AdController) metadata.controller).displayProperties;
                    Integer width = closeButtonHandler.maxWidth;
                    JsonField widthField = new JsonField(27, "width", width);
                    Integer height = closeButtonHandler.maxHeight;

                    String json = JsonObjects.of(widthField, new JsonField(27, "height", height)).toString();
                    kj2.g(json, "toString(...)");
                    return json;
                }

            // Same shape as the previous case, but built from screenWidth and screenHeight.
            case 3:
                {
                    Log2.debug("JavaScript to native " + eventName + " callback triggered.", null);

                    AdHost adHost = this.adHost;
                    if (adHost == null) return "";
                    ControllerRef metadata = adHost.controllerRef;
                    if (metadata == null) return "";
                    DisplayProperties closeButtonHandler = ((AdController) metadata.controller).displayProperties;
                    Integer width = closeButtonHandler.screenWidth;
                    JsonField widthField = new JsonField(27, "width", width);
                    Integer height = closeButtonHandler.screenHeight;

                    String json = JsonObjects.of(widthField, new JsonField(27, "height", height)).toString();
                    kj2.g(json, "toString(...)");
                    return json;
                }

            // updatePositions() runs before the current* fields are read, so whatever it sets is
            // in place when formatPosition receives x, y, width and height. Its string goes back
            // unchanged.
            case 4:
                {
                    Log2.debug("JavaScript to native " + eventName + " callback triggered.", null);

                    AdHost adHost = this.adHost;
                    if (adHost == null) return "";
                    ControllerRef metadata = adHost.controllerRef;
                    if (metadata == null) return "";
                    DisplayProperties closeButtonHandler = ((AdController) metadata.controller).displayProperties;

                    closeButtonHandler.updatePositions();
                    return DisplayProperties.formatPosition(closeButtonHandler.currentX, closeButtonHandler.currentY, closeButtonHandler.currentWidth, closeButtonHandler.currentHeight);
                }

            // Same sequence as the previous case, but reports the default* fields;
            // updatePositions() still runs first.
            case 5:
                {
                    Log2.debug("JavaScript to native " + eventName + " callback triggered.", null);

                    AdHost adHost = this.adHost;
                    if (adHost == null) return "";
                    ControllerRef metadata = adHost.controllerRef;
                    if (metadata == null) return "";
                    DisplayProperties closeButtonHandler = ((AdController) metadata.controller).displayProperties;

                    closeButtonHandler.updatePositions();
                    return DisplayProperties.formatPosition(closeButtonHandler.defaultX, closeButtonHandler.defaultY, closeButtonHandler.defaultWidth, closeButtonHandler.defaultHeight);
                }

            case 6:
                {
                    Log2.debug("JavaScript to native " + eventName + " callback triggered.", null);

                    AdHost adHost = this.adHost;
                    if (adHost == null) return "";
                    ControllerRef metadata = adHost.controllerRef;
                    if (metadata == null) return "";
                    DisplayProperties closeButtonHandler = ((AdController) metadata.controller).displayProperties;

                    // allowOrientationChange is a boxed Boolean, so it is passed on as is, null
                    // included.
                    Boolean allowChange = closeButtonHandler.allowOrientationChange;
                    JsonField allowField = new JsonField(27, "allowOrientationChange", allowChange);

                    String orientation;
                    // Maps the orientation code to text: -1 gives "none", 0 gives "landscape" and
                    // 1 gives "portrait". Any other number, say 2, gives "error", so the reply
                    // never carries the raw code.
                    switch (closeButtonHandler.forceOrientation) {
                        case -1:
                            orientation = "none";
                            break;

                        case 0:
                            orientation = "landscape";
                            break;

                        case 1:
                            orientation = "portrait";
                            break;

                        default:
                            orientation = "error";
                            break;
                    }

                    String json = JsonObjects.of(allowField, new JsonField(27, "forceOrientation", orientation)).toString();
                    kj2.g(json, "toString(...)");
                    return json;
                }

            // From here on each event builds a command, posts it, and falls through to the success
            // string, which does not depend on what the command does. JsonCommand carries the
            // worker message plus a selector, while ImpressionCommand carries only a selector.
            // Across these cases, JsonCommand selectors 0 to 9 and ImpressionCommand selectors 0
            // to 15 each appear exactly once.
            case 7:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 7);
                    // getClass() only throws NullPointerException when uiPost is null; the static
                    // post never uses the instance.
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 8:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 11);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 9:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 12);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 10:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 13);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 11:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 14);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 12:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 15);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            // Posts the shared LazyProvider.INSTANCE instead of a new object. It is the only
            // posting case that passes no reference to this bridge.
            case 13:
                {
                    LazyProvider provider = LazyProvider.INSTANCE;
                    this.uiPost.getClass();
                    UiPoster.post(provider);
                    break;
                }

            case 14:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 0);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 15:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 1);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 16:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 0);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 17:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 2);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 18:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 3);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 19:
                {
                    // BridgeTask is the one command type that takes the worker message without a
                    // selector number.
                    BridgeTask task = new BridgeTask(this, worker_msg);
                    this.uiPost.getClass();
                    UiPoster.post(task);
                    break;
                }

            case 20:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 4);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 21:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 5);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 22:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 6);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 23:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 1);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 24:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 2);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 25:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 3);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 26:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 4);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 27:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 5);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 28:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 6);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 29:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 7);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 30:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 8);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 31:
                {
                    JsonCommand command = new JsonCommand(this, worker_msg, 9);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 32:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 8);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 33:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 9);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            case 34:
                {
                    ImpressionCommand command = new ImpressionCommand(this, 10);
                    this.uiPost.getClass();
                    UiPoster.post(command);
                    break;
                }

            // An event that byName knows but that has no case label posts nothing, yet still gets
            // the success string below.
            default:
                break;
        }

        return "Native function successfully called.";
    }

    /**
     * Logs a warning sent from JavaScript. The "message" value goes to the debug log, or "Missing
     * message argument" when json is null. When adHost is set, an error line is written as well.
     */
    public final void onJsWarning(JSONObject json) {
        Log2.debug("Javascript warning occurred", null);

        try {
            String message = null;
            if (json != null) {
                message = json.getString("message");
            }
            if (message == null) {
                message = "Missing message argument";
            }
            Log2.debug("JS->Native Warning message: ".concat(message), null);

            // The error-level line depends only on adHost being set; without it, the debug line
            // above is the only trace.
            if (this.adHost != null) {
                Log2.error("WebView warning occurred closing the webview ".concat(message), null);
                return;
            }
        } catch (Exception e) {
            // Reached when reading the message throws, for example getString on a json with no
            // "message" key. The debug line is then skipped, and the fixed "Warning message is
            // empty" text is logged at error level, again only while adHost is set.
            if (this.adHost != null) {
                Log2.error("WebView warning occurred closing the webview ".concat("Warning message is empty"), null);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original Throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler treats the call as ending the path, though this method never returns.
        throw (T) thrown;
    }
}
