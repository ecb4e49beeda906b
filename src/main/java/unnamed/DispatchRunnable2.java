/*
 * Packs up to three arguments and an integer case code into one Runnable, so a deferred call can
 * be handed to an executor, handler or queue without a separate class per callback. run() switches
 * on caseId, casts the three stored objects back to the types that branch expects, and then either
 * forwards them to a static helper or does a short UI, file or network step inline. The argument
 * fields are set once by a constructor and never change, so the case code and the argument types
 * must match. A wrong pairing only fails, with ClassCastException, when run() executes. Only the
 * scheduling case uses the extra callback field.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.FileProvider;
import androidx.emoji2.text.EmojiCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.PipelineResultObserver;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.inmobi.media.B6;
import com.inmobi.media.C2;
import com.ironsource.Da;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.vungle.ads.internal.protos.Sdk$SDKError;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import retrofit2.Callback;
import retrofit2.Response;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value,
     * including a negative one, falls to the default page-fetch branch.
     */
    public final int caseId;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object secondArg;
    /**
     * Starts as a no-op lambda so the scheduling branch never hands the scheduler a null callback.
     * Only the scheduling constructor replaces it, and the generic four-argument constructor
     * leaves the no-op in place.
     */
    private TransportScheduleCallback scheduleCallback = exception -> { };

/**
 * Always builds case 14. The callback gets its own field because the three generic slots already
 * hold the scheduler, the transport context and the event.
 */
public DispatchRunnable2(DefaultScheduler scheduler, TransportContext target, TransportScheduleCallback callback, EventInternal event) {
      this.caseId = 14;
      this.firstArg = scheduler;
      this.secondArg = target;
      this.thirdArg = event;
      this.scheduleCallback = callback;
   }

    @Override
    public final void run() {
      switch (this.caseId) {
         case 0:
            ErrorDispatcher.dispatchError((Sdk$SDKError.b)this.firstArg, (String)this.secondArg, (ErrorListener)this.thirdArg);
            return;
         case 1:
            ResultRelay.relay((CallbackOwner)this.firstArg, (ResultRelay)this.secondArg, (RelayResult)this.thirdArg);
            return;
         case 2:
            AsyncEventListener.a((AsyncEventListener)this.firstArg, this.secondArg, (FirebaseFirestoreException)this.thirdArg);
            return;
         case 3:
            AsyncQueue.b((Runnable)this.firstArg, (Throwable[])this.secondArg, (Semaphore)this.thirdArg);
            return;
         case 4:
            AsyncQueue.c((Callable)this.firstArg, (Executor)this.secondArg, (TaskCompletionSource)this.thirdArg);
            return;
         case 5: {
            Owner owner = (Owner)this.firstArg;
            Format format = (Format)this.secondArg;
            DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation)this.thirdArg;
            // Reads the listener from owner.session when the task runs, not when it is built, so
            // it reaches whatever session the owner holds at that moment.
            AudioRendererEventListener session = (AudioRendererEventListener)owner.session;
            session.onAudioInputFormatChanged(format, evaluation);
            return;
         }
         case 6:
            // Passes thirdArg ahead of secondArg, which matches the three-argument constructor at
            // the end, where the handler goes into thirdArg and the string into secondArg.
            B6.a((com.inmobi.media.yc)this.firstArg, (B6)this.thirdArg, (String)this.secondArg);
            return;
         case 7:
            CallbackRegistry.Notifier.notifyResult((CallbackRegistry)this.firstArg, (CallbackOwner)this.secondArg, (CallbackResult)this.thirdArg);
            return;
         case 8:
            C2.a((C2)this.firstArg, (ViewGroup)this.secondArg, (com.inmobi.media.ag)this.thirdArg);
            return;
         case 9:
            ConfigGetParameterHandler.a((BiConsumer)this.firstArg, (String)this.secondArg, (ConfigContainer)this.thirdArg);
            return;
         case 10:
            Da.e((LevelPlayAdInfo)this.firstArg, (LevelPlayAdError)this.secondArg, (Da)this.thirdArg);
            return;
         case 11:
            TaskRunner.Callbacks.onComplete((TaskRunner)this.firstArg, (TaskInput)this.secondArg, (TaskOutput)this.thirdArg);
            return;
         case 12: {
            Clock clock = (Clock)this.firstArg;
            Callback callback = (Callback)this.secondArg;
            Response response = (Response)this.thirdArg;
            retrofit2.Call call = clock.call;
            // A cancel that lands after the response arrived still wins. The callback then gets a
            // failure with an IOException("Canceled") and never sees the response.
            if (call.isCanceled()) {
               callback.onFailure(call, new IOException("Canceled"));
            } else {
               callback.onResponse(call, response);
            }

            return;
         }
         case 13: {
            Clock clock = (Clock)this.firstArg;
            Callback callback = (Callback)this.secondArg;
            Throwable error = (Throwable)this.thirdArg;
            callback.onFailure(clock.call, error);
            return;
         }
         case 14: {
            DefaultScheduler scheduler = (DefaultScheduler)this.firstArg;
            TransportContext target = (TransportContext)this.secondArg;
            EventInternal event = (EventInternal)this.thirdArg;
            // Uses the stored scheduleCallback, which is the no-op unless the scheduling
            // constructor supplied one.
            scheduler.schedule(target, event, this.scheduleCallback);
            return;
         }
         case 15: {
            SpecialEffectsController controller = (SpecialEffectsController)this.firstArg;
            View view = (View)this.secondArg;
            TransitionEffect animationInfo = (TransitionEffect)this.thirdArg;
            // Only the controller and the animation info are checked, and a null in either throws
            // before the container is touched. The view is passed on unchecked.
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
            // Ends the container's view transition before marking the effect complete, so the
            // container has released the view by the time the controller learns the effect is
            // done.
            controller.getContainer().endViewTransition(view);
            animationInfo.completeSpecialEffect();
            return;
         }
         case 16: {
            ArrayList entries = (ArrayList)this.firstArg;
            ListEntry entry = (ListEntry)this.secondArg;
            ArrayAdapter adapter = (ArrayAdapter)this.thirdArg;
            // Looks up the position first so that an entry no longer in the list gives -1. In that
            // case neither the list nor the adapter changes, and a duplicate run is harmless.
            int index = entries.indexOf(entry);
            if (index >= 0) {
               entries.remove(index);
               // The adapter removes by its label string, so this only takes effect if the adapter
               // holds that same label. notifyDataSetChanged then redraws the list.
               adapter.remove(entry.details.label);
               adapter.notifyDataSetChanged();
            }

            return;
         }
         case 17: {
            PendingRequest request = (PendingRequest)this.firstArg;
            Object handler = this.secondArg;
            Exception error = (Exception)this.thirdArg;
            ((ErrorHandler)handler).onError(request.requestId, request.requestTag, error);
            return;
         }
         case 18: {
            ContextHolder2 holder = (ContextHolder2)this.firstArg;
            EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback)this.secondArg;
            ThreadPoolExecutor executor = (ThreadPoolExecutor)this.thirdArg;

            try {
               EmojiConfig config = EmojiConfigFactory.create(holder.context);
               // The exception is thrown inside the try, so it never escapes run(). It reaches the
               // catch and is reported through callback.onFailed.
               if (config == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               FontMetadataLoader loader = (FontMetadataLoader)config.metadataLoader;
               // Sets the loader's executor under the loader's own lock, before load() is called,
               // so the load uses this pool.
               synchronized (loader.lock) {
                  loader.executor = executor;
               }

               // Wraps the callback and executor together so the adapter can report the result and
               // deal with the pool once loading finishes.
               config.metadataLoader.load(new LoaderCallbackAdapter(callback, executor));
            } catch (Throwable error) {
               // On any failure the callback is told, and the pool is shut down because no load is
               // left to use it.
               callback.onFailed(error);
               executor.shutdown();
            }

            return;
         }
         case 19:
            // The finally block completes the task with null even when handleIntent throws, so
            // waiters are released. The exception still propagates out of run().
            try {
               ((EnhancedIntentService)this.firstArg).handleIntent((Intent)this.secondArg);
            } finally {
               ((TaskCompletionSource)this.thirdArg).setResult(null);
            }
            return;
         case 20: {
            CardViewHolder cardHolder = (CardViewHolder)this.firstArg;
            ActivityHolder activityHolder = (ActivityHolder)this.secondArg;
            String detail = ((DownloadResult)this.thirdArg).detail;
            // Shows the toast with a fixed prefix plus the result detail, and then closes the
            // progress dialog.
            AppUtils.showToast((Activity)activityHolder.activity, StringTable.decode("") + detail);
            // Dismisses only a dialog that exists and is still showing, so a dialog that was never
            // created or is already closed is skipped. Cases 21 to 23 use the same guard.
            if (((ProgressDialogHolder)cardHolder.progressHolder).dialog != null && ((ProgressDialogHolder)cardHolder.progressHolder).dialog.isShowing()) {
               ((ProgressDialogHolder)cardHolder.progressHolder).dialog.dismiss();
            }

            return;
         }
         case 21: {
            CardViewHolder cardHolder = (CardViewHolder)this.firstArg;
            ActivityHolder activityHolder = (ActivityHolder)this.secondArg;
            File apkFile = (File)this.thirdArg;
            if (((ProgressDialogHolder)cardHolder.progressHolder).dialog != null && ((ProgressDialogHolder)cardHolder.progressHolder).dialog.isShowing()) {
               ((ProgressDialogHolder)cardHolder.progressHolder).dialog.dismiss();
            }

            // If the file Uri has no path, no intent is started and no toast appears.
            Uri uri = Uri.fromFile(apkFile);
            Context context = (Activity)activityHolder.activity;

            try {
               Intent intent = new Intent(StringTable.decode(""));
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               if (uri.getPath() != null) {
                  File file = new File(uri.getPath());
                  if (Build.VERSION.SDK_INT >= 24) {
                     String authority = context.getPackageName();
                     authority = authority + StringTable.decode("");
                     Uri contentUri = FileProvider.getUriForFile(context, authority, file);
                     intent.setDataAndType(contentUri, StringTable.decode(""));
                     // The value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. It lets the receiving
                     // activity read the content Uri.
                     intent.addFlags(1);
                  } else {
                     intent.setDataAndType(uri, StringTable.decode(""));
                  }

                  context.startActivity(intent);
               }
            } catch (Exception e) {
               AppUtils.showToast(context, e.getMessage());
            }

            return;
         }
         case 22: {
            CardViewHolder cardHolder = (CardViewHolder)this.firstArg;
            Exception error = (Exception)this.secondArg;
            ActivityHolder activityHolder = (ActivityHolder)this.thirdArg;
            String message = error.getMessage();
            if (((ProgressDialogHolder)cardHolder.progressHolder).dialog != null && ((ProgressDialogHolder)cardHolder.progressHolder).dialog.isShowing()) {
               ((ProgressDialogHolder)cardHolder.progressHolder).dialog.dismiss();
            }

            // Unlike cases 20 and 23, this closes the dialog before showing the toast.
            AppUtils.showToast((Activity)activityHolder.activity, message);
            return;
         }
         case 23: {
            CardViewHolder cardHolder = (CardViewHolder)this.firstArg;
            ActivityHolder activityHolder = (ActivityHolder)this.secondArg;
            String message = ((IOException)this.thirdArg).getMessage();
            AppUtils.showToast((Activity)activityHolder.activity, message);
            if (((ProgressDialogHolder)cardHolder.progressHolder).dialog != null && ((ProgressDialogHolder)cardHolder.progressHolder).dialog.isShowing()) {
               ((ProgressDialogHolder)cardHolder.progressHolder).dialog.dismiss();
            }

            return;
         }
         case 24:
            FirestoreClient.d((FirestoreClient)this.firstArg, (List)this.secondArg, (TaskCompletionSource)this.thirdArg);
            return;
         case 25:
            FirestoreClient.h((FirestoreClient)this.firstArg, (BundleReader)this.secondArg, (LoadBundleTask)this.thirdArg);
            return;
         case 26:
            FirestoreClient.l((FirestoreClient)this.firstArg, (PipelineSpec)this.secondArg, (PipelineResultObserver)this.thirdArg);
            return;
         case 27:
            FirestoreClient.m((FirestoreClient)this.firstArg, (String)this.secondArg, (TaskCompletionSource)this.thirdArg);
            return;
         case 28: {
            DispatchTask task = (DispatchTask)this.firstArg;
            String second = (String)this.secondArg;
            String third = (String)this.thirdArg;
            // The stored strings are passed in reverse order, thirdArg first and then secondArg.
            task.applyEncodedConfig(third, second);
            return;
         }
         default: {
            SearchWorker worker = (SearchWorker)this.firstArg;
            String value = (String)this.secondArg;
            String url = (String)this.thirdArg;
            HashMap headers = (HashMap)worker.meta;

            try {
               // Adds the header only when the map has no value for it yet and the supplied value
               // is non-empty. For example, an empty value leaves the map as it is, and an
               // existing entry is never overwritten.
               String current = AppUtils.getMapStringOrDefault(StringTable.decode(""), "", headers);
               if (current.isEmpty() && !value.isEmpty()) {
                  headers.put(StringTable.decode(""), value);
               }

               // The jsoup request blocks, so this branch has to run off the main thread. The
               // parsed document goes straight to worker.execute.
               Connection builder = Jsoup.connect(url);
               builder.headers(headers);
               worker.execute(builder.get());
            } catch (Throwable error) {
               // Every failure, whether from the connection, the parsing or execute, ends here.
               // The worker is notified through its handler only when a listener is set, and
               // otherwise the error is dropped.
               if ((DelayedAction)worker.listener != null) {
                  ((Handler)worker.handler).post(new WorkerRunnable(worker, 0));
               }
            }

            return;
         }
      }
   }

/**
 * The general constructor. The caller must pick a caseId whose branch casts first, second and
 * third to the types it actually passes.
 */
public DispatchRunnable2(Object first, Object second, Object third, int caseId) {
      this.caseId = caseId;
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = third;
   }

/**
 * Always builds case 6, and stores the handler in thirdArg and the string in secondArg, which is
 * the order that branch reads them.
 */
public DispatchRunnable2(com.inmobi.media.yc source, B6 handler, String value) {
      this.caseId = 6;
      this.firstArg = source;
      this.thirdArg = handler;
      this.secondArg = value;
   }
}
