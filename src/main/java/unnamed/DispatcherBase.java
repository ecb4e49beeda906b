/*
 * A base for coroutine dispatchers that is also a context element stored under the shared
 * interceptor key. get and minusKey answer either that key or a polymorphic key built on it. With
 * a polymorphic key, the dispatcher is found or removed only when the key's safe cast accepts it.
 * Subclasses supply dispatchImpl, and dispatchYield forwards to it unless overridden.
 * withParallelism wraps the dispatcher in a LimitedDispatcher after checking the requested
 * parallelism.
 */
package unnamed;

public abstract class DispatcherBase extends AbstractContextElement implements Interceptor {
   public static final PolymorphicKey dispatcherKey = new PolymorphicKey(SharedStatics.interceptorKey, new IndexedLambda(14));

   public DispatcherBase() {
      super(SharedStatics.interceptorKey);
   }

   @Override
   public final CoroutineContextElement get(ContextKey key) {
      Checks.checkNotNullParam(key, "key");
      if (key instanceof PolymorphicKey) {
         PolymorphicKey polymorphicKey = (PolymorphicKey)key;
         ContextKey ownKey = this.getKey();
         Checks.checkNotNullParam(ownKey, "key");
         // A polymorphic key matches only when it is this element's own key or was built with that
         // key as its base; any other polymorphic key misses.
         if (ownKey != polymorphicKey && polymorphicKey.baseKey != ownKey) {
            return null;
         } else {
            // The safe cast yields null when this dispatcher is not of the type the polymorphic
            // key describes, so get then returns null.
            CoroutineContextElement element = (CoroutineContextElement)polymorphicKey.safeCast.invoke(this);
            return element == null ? null : element;
         }
      } else {
         return SharedStatics.interceptorKey == key ? this : null;
      }
   }

   @Override
   public final ContextSet minusKey(ContextKey key) {
      Checks.checkNotNullParam(key, "key");
      if (key instanceof PolymorphicKey) {
         PolymorphicKey polymorphicKey = (PolymorphicKey)key;
         ContextKey ownKey = this.getKey();
         Checks.checkNotNullParam(ownKey, "key");
         if (ownKey != polymorphicKey && polymorphicKey.baseKey != ownKey) {
            return this;
         }

         // The element is removed, leaving the empty context, only in the cases where get would
         // return it; every other key leaves this context unchanged.
         if (polymorphicKey.safeCast.invoke(this) == null) {
            return this;
         }
      } else if (SharedStatics.interceptorKey != key) {
         return this;
      }

      return EmptyContext.INSTANCE;
   }

   public void dispatchYield(ContextSet context, Runnable block) {
      this.dispatchImpl(context, block);
   }

   @Override
   public String toString() {
      return this.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
   }

   public boolean needsDispatch(ContextSet context) {
      // Only the unconfined dispatcher reports that no dispatch is needed; every other subclass
      // gets true unless it overrides this.
      return !(this instanceof UnconfinedDispatcher);
   }

   public DispatcherBase withParallelism(int parallelism, String name) {
      Checks.checkParallelism(parallelism);
      return new LimitedDispatcher(this, parallelism, name);
   }

   public abstract void dispatchImpl(ContextSet context, Runnable block);
}
