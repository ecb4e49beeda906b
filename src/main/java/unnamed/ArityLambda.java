/*
 * Dispatches on kind to one of thirteen branches, each casting owner and input to the types that
 * branch expects and building one object from them: a wrapped transform result, an enum
 * descriptor, an alternative-name index, a datastore file, private shared preferences, an engine
 * with a listener, or a view model or service assembled from a service locator. The three fields
 * are fixed at construction, so every invoke on one instance runs the same branch. If owner or
 * input is not the runtime type its branch casts to, invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ArityLambda extends LambdaBase implements Provider {
    /**
     * Selects the branch in invoke: 0 to 11 each have their own case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object input;

    public ArityLambda(int kind, Object owner, Object input) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FactoryHolder factoryHolder = (FactoryHolder) this.owner;
                // The holder's transform is applied to the input scope, and its result is wrapped
                // rather than returned directly.
                Payload payload = (Payload) ((Transform) factoryHolder.transform).invoke((ScopeContext) this.input);
                return new Wrapper(payload);
            }
            case 1: {
                EnumValues enumValues = (EnumValues) this.owner;
                enumValues.getClass();
                String serialName = (String) this.input;
                Enum[] entries = enumValues.values;
                int length = entries.length;
                // The descriptor is sized to the number of constants, then gets one element per
                // constant name in array order, each added with false as its second argument.
                Descriptor descriptor = new EnumDescriptor(serialName, length);
                for (Enum constant : entries) {
                    descriptor.addElement(constant.name(), false);
                }
                return descriptor;
            }
            case 2: {
                // Maps every alternative name of a property to that property's index
                ClassDescriptor classDescriptor = (ClassDescriptor) this.owner;
                ReflectType reflectType = (ReflectType) this.input;
                Map map = new LinkedHashMap();
                Preconditions2.check(reflectType, classDescriptor);
                int d = classDescriptor.elementsCount();
                for (int i = 0; i < d; i++) {
                    Iterable annotations = (Iterable) classDescriptor.elementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = annotations.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof AltNames) {
                            arrayList.add(next);
                        }
                    }
                    AltNames altNames = null;
                    // An element's alternative names are used only when it carries exactly one
                    // AltNames annotation; zero or several leave that element out of the map.
                    if (arrayList.size() == 1) {
                        altNames = (AltNames) arrayList.get(0);
                    }
                    AltNames altNames2 = altNames;
                    if (altNames2 != null) {
                        String[] names = altNames2.names();
                        if (names != null) {
                            for (String suggestedName : names) {
                                // Any name already in the map is rejected, even one repeated
                                // within the same property: if property 0 lists a and b and
                                // property 1 lists b, the second b throws with both property
                                // names.
                                if (map.containsKey(suggestedName)) {
                                    String message = StringBuilders.builderOf("The suggested name '", suggestedName, "' for property ").append(classDescriptor.elementName(i)).append(" is already one of the names for property ").append(classDescriptor.elementName(((Number) MapUtils.getValue(suggestedName, map)).intValue())).append(" in ").append(classDescriptor).toString();
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    throw new SerializationException(message);
                                }
                                map.put(suggestedName, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared empty map is returned instead of
                // the insertion-ordered LinkedHashMap.
                return map.isEmpty() ? EmptyMap.INSTANCE : map;
            }
            case 3: {
                Context context = (Context) this.owner;
                DataStoreConfig dataStoreConfig = (DataStoreConfig) this.input;
                // For a store named settings this resolves to datastore/settings.preferences_pb
                // inside the application context's files directory.
                String fileName = dataStoreConfig.name.concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            }
            case 4: {
                Context context = (Context) this.owner;
                String str = (String) this.input;
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file named by input is
                // private to the application.
                SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return sharedPreferences;
            }
            case 5: {
                ComponentHolder componentHolder = (ComponentHolder) this.owner;
                PlayerBuilder builder = new PlayerBuilder((Context) componentHolder.context);
                Clock2 clock = (Clock2) ((Provider) componentHolder.clockProvider).invoke();
                // Each setter step first requires that the builder is not yet built. The built
                // flag is set only after the clock and factory are assigned, so moving it earlier
                // would make a later require fail.
                Checks.require(!builder.built);
                clock.getClass();
                builder.clock = new ProviderAdapter(clock, 4);
                final Factory factory = (Factory) ((Provider) componentHolder.factoryProvider).invoke();
                Checks.require(!builder.built);
                factory.getClass();
                builder.factory = new ProviderAdapter(factory, 0);
                Checks.require(!builder.built);
                builder.built = true;
                // The input listener is registered on the engine only after construction, so the
                // builder never sees it.
                final Engine engine = new Engine(builder);
                final Listener2 listener2 = (Listener2) this.input;
                engine.listeners.add(listener2);
                return engine;
            }
            case 6: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.owner;
                ConfigHolder3 configHolder3 = (ConfigHolder3) viewModelHolder.config;
                AppConfig appConfig = configHolder3.repository.appConfig();
                ServiceLocator serviceLocator = configHolder3.repository.serviceLocator();
                Callback callback = (Callback) this.input;
                Repository repository = configHolder3.repository;
                // The settings, sync and clock states are read through getValue on each invoke and
                // combined with the input callback and the holder's session.
                return new ViewModel(appConfig, serviceLocator, callback, (SettingsState) repository.settings.getValue(), (SyncState) repository.sync.getValue(), (Session) viewModelHolder.session, (ClockState) repository.clock.getValue(), repository.store());
            }
            case 7: {
                AppConfig appConfig = (AppConfig) this.owner;
                ContextHolder2 contextHolder2 = new ContextHolder2(appConfig.context, 6);
                PreferencesSource source = ((Store) this.input).preferencesSource();
                return new Manager(contextHolder2, source);
            }
            case 8: {
                com.google.ads.mediation.chartboost.d handler = (com.google.ads.mediation.chartboost.d) this.owner;
                // The handler receives the change event, and the branch returns Unit, so callers
                // get no result from it.
                handler.a((ChangeEvent) this.input);
                return Unit.INSTANCE;
            }
            case 9: {
                ServiceLocator serviceLocator = (ServiceLocator) this.owner;
                return new Monitor(serviceLocator.tracker(), (UiState) serviceLocator.uiState.getValue(), serviceLocator.dispatcher(), serviceLocator.scheduler(), (Throttle) serviceLocator.throttle.getValue(), ((ExecutorProvider) this.input).executor());
            }
            case 10: {
                ServiceLocator serviceLocator = (ServiceLocator) this.owner;
                AppConfig appConfig = serviceLocator.config;
                // The tenth constructor argument is passed as null; the rest come from the
                // locator, its config and the state held by the input.
                return new Synchronizer(appConfig.context, serviceLocator.identity(), serviceLocator.dispatcher(), serviceLocator.sharedReference(), appConfig.preferences(), (ThemeState) serviceLocator.theme.getValue(), (NetworkState) serviceLocator.network.getValue(), serviceLocator.timer(), (SharedState) ((LazyHolder) this.input).state.getValue(), null, (Logger2) serviceLocator.logger.getValue());
            }
            case 11: {
                Transform transform = (Transform) this.owner;
                ServiceLocator serviceLocator = (ServiceLocator) this.input;
                // The transform's result for the locator's config becomes the initial value of a
                // new AtomicReference, so each invoke yields a separate reference.
                return new AtomicReference(transform.invoke(serviceLocator.config));
            }
            // Handles kind 12 and any value not matched by the cases above.
            default: {
                AppConfig appConfig = (AppConfig) this.owner;
                return new Observer(appConfig.context, (Display) appConfig.display.getValue(), (Theme) appConfig.theme.getValue(), ((ServiceLocator) this.input).sharedReference());
            }
        }
    }
}
