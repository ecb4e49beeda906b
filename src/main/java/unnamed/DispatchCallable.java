/*
 * Packs many small deferred actions into one Provider: the int kind fixed at construction picks
 * the branch invoke runs, and the single input object is cast to whatever that branch expects.
 * Branches range from dropping a file path from a shared registry, building a database helper or
 * serialization descriptors and checking a preferences file name, to logging JavaScript messages,
 * finding a cache directory and handling a web view load timeout. A kind paired with the wrong
 * input type fails with ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

import org.json.JSONObject;

public final class DispatchCallable extends LambdaBase implements Provider {
    public final int kind;
    public final Object input;

    /**
     * kind must match the input's type for its branch; nothing checks this here, so a mismatch
     * shows up only at the cast in invoke.
     */
    public DispatchCallable(Object input, int kind) {
        super(0);
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                File file = (File) this.input;
                Object obj = ActiveFileRegistry.lock;
                // The removal holds the registry's shared lock, so it cannot interleave with other
                // code that touches activePaths under the same lock.
                synchronized (obj) {
                    ActiveFileRegistry.activePaths.remove(file.getAbsolutePath());
                }
                // Unit is Kotlin's "no value"/void. Here it effectively asks
                // to "do not return anything" from the lambda.
                return Unit.INSTANCE;
            }
            case 1: {
                DatabaseConfig config = (DatabaseConfig) this.input;
                SQLiteOpenHelper helper;
                String path = config.name;
                // Only a non-null name with useNoBackupDirectory set is placed in the no-backup
                // files directory; otherwise config.name, null included, is passed unchanged.
                if (path != null && config.useNoBackupDirectory) {
                    Context context = config.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                    File file = new File(noBackupFilesDir, path);
                    helper = new DatabaseOpenHelper(config.context, file.getAbsolutePath(), new WrapperAdapter(10), config.callback, config.recoveryEnabled);
                } else { // Not using no-backup directory
                    helper = new DatabaseOpenHelper(config.context, config.name, new WrapperAdapter(10), config.callback, config.recoveryEnabled);
                }
                // Write-ahead logging is applied to the helper before it is returned, so the
                // setting is in place before any caller opens the database through it.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 2: {
                // Describes kotlin.Unit as an object kind with no type parameters; the builder
                // action wraps the input serializer.
                return DescriptorBuilders.buildDescriptor("kotlin.Unit", StructureKinds.OBJECT, new ClassDescriptor[0], new DescriptorBuilderAction((SingletonSerializer) this.input, 5));
            }
            case 3: {
                final OpenPolymorphicSerializer serializer = (OpenPolymorphicSerializer) this.input;
                ClassDescriptorImpl classDescriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    new ClassDescriptor[0],
                    new DescriptorBuilderAction(serializer, 7)
                );
                // The open polymorphic descriptor is wrapped together with the serializer's base
                // class.
                KotlinClassRef context = serializer.baseClass;
                return new ContextualDescriptor(classDescriptor, context);
            }
            case 4: {
                File file = (File) ((ArityLambda) this.input).invoke();
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Takes the text after the last dot, e.g. settings.preferences_pb yields
                // preferences_pb and passes, while data.json yields json and throws below.
                String extension = StringExtensions.substringAfterLast('.', name, "");
                String str = "preferences_pb";
                if (!extension.equals(str)) {
                    String str2 = "File extension for file: " + file + " does not match required extension for Preferences file: " + str;
                    throw new IllegalStateException(str2.toString());
                }
                // The absolute form is returned so the result does not depend on the process
                // working directory.
                File absoluteFile = file.getAbsoluteFile();
                Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                return absoluteFile;
            }
            case 5: {
                return ComponentFactory.create((ComponentSpec) this.input);
            }
            case 6: {
                ClassDescriptorImpl classDescriptor = (ClassDescriptorImpl) this.input;
                return Strings.withTypeParameters(classDescriptor, classDescriptor.typeParameters);
            }
            case 7: {
                // Only the first list item is resolved; an empty list throws
                // IndexOutOfBoundsException.
                return ((ListItem) ((ArrayList) this.input).get(0)).resolve();
            }
            case 8: {
                return ReusableStatement._access$createNewStatement((ReusableStatement) this.input);
            }
            case 9: {
                // Logs the debug message passed from JavaScript.
                JSONObject message = (JSONObject) this.input;
                try {
                    String debugMessage = NativeBridge.logJsMessage(message, "JS->Native Debug message: ");
                    SdkLog.debug("Debug message: ".concat(debugMessage), null);
                } catch (Exception e) {
                    SdkLog.error("Exception occurred while parsing the message for webview debug track event", e);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                return new ConfigSnapshot(((AppConfig) ((MultiUseHolder) this.input).holder).read());
            }
            case 11: {
                return ((ConfigHolder3) ((ViewModelHolder) this.input).configHolder).source.get().build();
            }
            case 12: {
                RawPayload payload = (RawPayload) this.input;
                byte[] bytes = payload.bytes;
                // A missing byte array gives null rather than a string; otherwise the bytes are
                // decoded with TextCharsets.DEFAULT.
                if (bytes == null) {
                    return null;
                }
                return new String(bytes, TextCharsets.DEFAULT);
            }
            case 13: {
                CardViewHolder holder = (CardViewHolder) this.input;
                try {
                    Context context = (Context) holder.context;
                    File cacheDir = context.getCacheDir();
                    // Every failure path in this branch, including a missing cache directory or a
                    // caught exception, ends in null, so callers must handle null.
                    if (cacheDir == null) return null;

                    File targetDir = new File(cacheDir, (String) holder.cacheDirName);
                    // The result of mkdirs is ignored; the exists and isDirectory check decides,
                    // so a plain file already at that path yields null.
                    if (!targetDir.exists()) targetDir.mkdirs();

                    if (targetDir.exists() && targetDir.isDirectory()) {
                        return targetDir;
                    }
                } catch (SecurityException e) {
                    SdkLog.error("SecurityException accessing or creating cache directory", e);
                } catch (Exception e) {
                    SdkLog.error("Error accessing or creating cache directory", e);
                }
                return null;
            }
            case 14: {
                AdContainerView container = (AdContainerView) this.input;
                container.release();
                container.removeAllViews();
                return Unit.INSTANCE;
            }
            case 15: {
                WebContentController webView = (WebContentController) this.input;
                // Acts only while content has not loaded, so running this after a successful load
                // does nothing.
                if (!webView.contentLoaded) {
                    SdkLog.debug("Webview seems to be taking more time loading the html content, so closing the view.", null);
                    WebViewEvent timeoutEvent = new WebViewEvent(
                        WebViewEventType.TIMEOUT_EVENT,
                        "",
                        webView.adId,
                        webView.placementId,
                        webView.sessionId,
                        32,
                        2
                    );
                    webView.emitEvent(
                        timeoutEvent
                    );
                    // With no timeout handler only the event above is emitted and nothing more is
                    // reported.
                    MetadataBuilder pageTiming = ((WebAdPresenter) webView.callbacks.target).timeoutHandler;
                    if (pageTiming != null) {
                        AdErrorReason pageTimeout = AdErrorReason.WEB_VIEW_PAGE_LOAD_TIMEOUT;
                        PageLoadTimer timer = (PageLoadTimer) pageTiming.timer;
                        // A stopped timer means the session's load listener is told directly; a
                        // running one is failed with the page-load timeout reason instead.
                        if (timer.stopped) {
                            ((AdSession) pageTiming.session).viewState.loadListener.onPageLoadTimeout();
                        } else {
                            timer.fail(pageTimeout);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                VideoCacheComponent outer = (VideoCacheComponent) this.input;
                Provider2 cacheDataSourceFactory = outer.cacheDataSourceFactory;
                // Reading the factory before it is set throws the uninitialized-property
                // exception, so the throw null after it is never reached.
                if (cacheDataSourceFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cacheDataSourceFactory");
                    throw null;
                }
                return new ProgressiveSourceFactory(cacheDataSourceFactory, new ExtractorsFactoryImpl());
            }
            case 17: {
                SyncState o2i = (SyncState) this.input;
                return new OmAdSessionTracker(o2i.session(), (TrackerSettings) o2i.settings.getValue());
            }
            default: {
                // Every kind not listed above, negatives included, lands here and expects a
                // SortedSetHolder.
                SortedSetHolder holder = (SortedSetHolder) this.input;
                // Creates the set through the holder's factory
                return (TreeSet) holder.factory.invoke();
            }
        }
    }

    /**
     * Fixes kind at 9 so invoke logs the message; the bridge argument is not stored.
     */
    public DispatchCallable(NativeBridge bridge, JSONObject message) {
        super(0);
        this.kind = 9;
        this.input = message;
    }
}
