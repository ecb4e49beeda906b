/*
 * A coroutine body that tries to show a pending ad impression. invokeSuspend first checks the
 * host's cache directory and template, and sets the renderer's base URL. On a load error it
 * retries or reports. On success, the coordinator's pending impression is shown either inside a
 * host ViewGroup or by launching CBImpressionActivity. Without a host, the listener gets a
 * pending-impression error through the impression. invoke builds a fresh task via create and runs
 * it straight through, ignoring the scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.chartboost.sdk.view.CBImpressionActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ImpressionDisplayTask extends SuspendBlock implements TwoArgFunction {
   public final DisplayCoordinator impression;
   public final MetadataBuilder host;
   public final ImpressionCallback listener;

   public ImpressionDisplayTask(MetadataBuilder host, DisplayCoordinator impression, ImpressionCallback listener, Continuation2 completion) {
      super(2, completion);
      this.host = host;
      this.impression = impression;
      this.listener = listener;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
      // A failed result from an earlier step is rethrown here before any work starts.
      Results.throwOnFailure(result);
      UnitValue unit = UnitValue.INSTANCE;
      UnitValue handled = null;
      MetadataBuilder host = this.host;
      if (host != null) {
         AdUnitContext unitContext = (AdUnitContext)host.unitContext;
         // The host is marked loading before the checks; the pending impression is later marked
         // loaded once display begins.
         host.state = ImpressionState.LOADING;
         AdRenderer renderer = unitContext.renderer;
         File directory = (File)renderer.fileCache.storage.directory;
         ImpressionError loadError;
         if (directory == null) {
            Logs.error("External Storage path is unavailable or media not mounted", null);
            loadError = ImpressionError.ERROR_LOADING_WEB_VIEW;
         } else {
            renderer.baseUrl = Strings.concat("file://", directory.getAbsolutePath(), "/");
            String template = renderer.templateHtml;
            // A null template passes; only a present but empty template counts as a display error.
            if (template != null && template.length() == 0) {
               Logs.error("Empty template being passed in the response", null);
               loadError = ImpressionError.ERROR_DISPLAYING_VIEW;
            } else {
               loadError = null;
            }
         }

         if (loadError == null) {
            // The impression that gets displayed is the coordinator's pending one, reached through
            // the host's controller.
            DisplayCoordinator coordinator = ((ImpressionController)host.controller).coordinator;
            MetadataBuilder pending = coordinator.pending;
            UnitValue displayed;
            if (pending != null) {
               pending.state = ImpressionState.LOADED;
               // Ad types that display on the host attach to the controller's weakly held
               // ViewGroup; all others launch the impression activity.
               if (((AdUnitContext)pending.unitContext).adType.displaysOnHost) {
                  // The weak reference can yield null, and that case is logged and reported as a
                  // display error.
                  ViewGroup hostView = (ViewGroup)((ImpressionController)pending.controller).hostView.get();
                  ImpressionController controller = (ImpressionController)pending.controller;
                  AdRenderer hostRenderer = controller.renderer;
                  try {
                     if (hostView == null) {
                        Logs.error("Cannot display on host because it is null!", null);
                        controller.reportError(ImpressionError.ERROR_DISPLAYING_VIEW);
                     } else {
                        ImpressionError viewError;
                        // The renderer's view is created once from the host's context and reused
                        // later; a host without a context gives ERROR_CREATING_VIEW.
                        if (hostRenderer.view == null) {
                           if (hostView.getContext() == null) {
                              viewError = ImpressionError.ERROR_CREATING_VIEW;
                           } else {
                              Context context = hostView.getContext();
                              hostRenderer.view = hostRenderer.createView(context);
                              viewError = null;
                           }
                        } else {
                           viewError = null;
                        }

                        if (viewError != null) {
                           Logs.error("displayOnHostView tryCreatingViewOnHostView error " + viewError, null);
                           controller.reportError(viewError);
                        } else {
                           AdView view = hostRenderer.view;
                           if (view != null) {
                              controller.attachView(hostView, view);
                           }
                        }
                     }
                  } catch (Exception e) {
                     // Any exception during view creation or attachment is reported as
                     // ERROR_CREATING_VIEW.
                     Logs.error("displayOnHostView e", e);
                     controller.reportError(ImpressionError.ERROR_CREATING_VIEW);
                  }
               } else {
                  ImpressionActivityLauncher launcher = coordinator.activityLauncher;
                  // The launcher holds the coordinator only weakly; the error path below reports
                  // only if it is still reachable and still has a pending impression.
                  launcher.coordinatorRef = new WeakReference<>(coordinator);
                  try {
                     Context appContext = launcher.environment.context;
                     // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
                     Intent intent = new Intent(appContext, CBImpressionActivity.class).putExtra("isChartboost", true)
                           .addFlags(268435456);
                     // A failed startActivity is logged and then reported, like failures while
                     // building the intent, as a missing manifest activity.
                     try {
                        appContext.startActivity(intent);
                     } catch (Exception e) {
                        Logs.error("Cannot start the activity", e);
                        throw e;
                     }
                  } catch (Exception e) {
                     Logs.error("Please add CBImpressionActivity in AndroidManifest.xml following README.md instructions", e);
                     ImpressionError error = ImpressionError.ACTIVITY_MISSING_IN_MANIFEST;
                     Reference coordinatorRef = launcher.coordinatorRef;
                     if (coordinatorRef != null) {
                        DisplayCoordinator referenced = (DisplayCoordinator)coordinatorRef.get();
                        if (referenced != null) {
                           MetadataBuilder referencedPending = referenced.pending;
                           if (referencedPending != null) {
                              ((ImpressionController)referencedPending.controller).reportError(error);
                           }
                        }
                     }
                  }
               }

               // displayed is set whenever a pending impression existed, whether or not showing it
               // worked; it is null, and logged, only when nothing was pending.
               displayed = unit;
            } else {
               displayed = null;
            }

            if (displayed == null) {
               Logs.error("Cannot display missing impression onImpressionReadyToBeDisplayed", null);
            }
         } else {
            ImpressionController controller = (ImpressionController)host.controller;
            // A load error triggers the session's retry handler when the controller allows
            // retries; otherwise the error is reported.
            if (controller.retryOnError) {
               unitContext.session.retryHandler.retry();
            } else {
               controller.reportError(loadError);
            }
         }

         handled = unit;
      }

      // handled stays null only when no host was supplied.
      if (handled == null) {
         ImpressionCallback listener = this.listener;
         ImpressionError error = ImpressionError.PENDING_IMPRESSION_ERROR;
         this.impression.onDisplayFailed(listener, error);
      }

      return unit;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      DisplayCoordinator impression = this.impression;
      ImpressionCallback listener = this.listener;
      return new ImpressionDisplayTask(host, impression, listener, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The task runs at once with the unit value, and unit is returned whatever happened inside.
      ImpressionDisplayTask task = (ImpressionDisplayTask)this.create((TaskScope)scope, (Continuation2)completion);
      UnitValue unit = UnitValue.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }
}
