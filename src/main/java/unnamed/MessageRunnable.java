package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Trace;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.common.util.Log;
import androidx.media3.ui.DefaultTimeBar;

import com.syrovio.app.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.installations.FirebaseInstallations;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.G;
import com.inmobi.media.G1;
import com.inmobi.media.G7;
import com.inmobi.media.I1;
import com.inmobi.media.J;
import com.inmobi.media.Jf;
import com.inmobi.media.Kf;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

import java.nio.MappedByteBuffer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;

public final class MessageRunnable implements Runnable {
    public final int code;
    public final Object payload;

    public MessageRunnable(Handler.Callback callback, Object obj, int i) {
        this.code = i;
        this.payload = obj;
    }

    private final void deliverMessage() {
        PendingMessage message = (PendingMessage) this.payload;
        try {
            synchronized (message) {
            }
            try {
                message.target.handleMessage(message.messageType, message.messagePayload);
            } finally {
                message.markProcessed(true);
            }
        } catch (PlaybackFailure e) {
            Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    private final void loadEmojiTypeface() {
        FontRequestLoader loader = (FontRequestLoader) this.payload;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.fetchFont();
            int resultCode = fontInfo.getResultCode();
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProvider fontProvider = loader.fontProvider;
                Context context = loader.context;
                fontProvider.getClass();
                FontInfo[] fontInfos = {fontInfo};
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fontInfos, 0);
                MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                EventCollector collector = (EventCollector) this.payload;
                collector.sendEvent(collector.currentEventTime(), 1028, new ListenerEvent(11));
                collector.listeners.release();
                break;
            case 1:
                PlaybackSession session = (PlaybackSession) this.payload;
                if (session.elapsedMs >= 300000L) {
                    session.tracker.rewind();
                    session.elapsedMs = 0L;
                }
                break;
            case 2:
                RegisteredObserver observer = (RegisteredObserver) this.payload;
                if (!observer.removed) {
                    ObserverHandle handle = observer.handle;
                    if (handle != null) {
                        handle.detach(observer.key);
                    }
                    observer.owner.observers.remove(observer);
                    observer.removed = true;
                }
                break;
            case 3:
                ((Completer) this.payload).complete(null);
                break;
            case 4:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.payload;
                defaultTimeBar.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0));
                break;
            case 5:
                ((ControllerHost) this.payload).controller.refresh();
                break;
            case 6:
                ExposedDropdownMenuEndIconDelegate dropdownIconDelegate = (ExposedDropdownMenuEndIconDelegate) this.payload;
                boolean popupShowing = dropdownIconDelegate.autoCompleteTextView.isPopupShowing();
                dropdownIconDelegate.setDropdownOpen(popupShowing);
                dropdownIconDelegate.dropdownClicked = popupShowing;
                break;
            case 7:
                PlayerEngine engine = (PlayerEngine) this.payload;
                AudioSessionHolder sessionHolder = engine.audioSession;
                Context engineContext = engine.context;
                int sdkInt = Defaults2.sdkInt;
                Integer sessionId = Integer.valueOf(AudioManagers.get(engineContext).generateAudioSessionId());
                sessionHolder.sessionId = sessionId;
                CountdownRunnable sessionRunnable = new CountdownRunnable(sessionHolder, sessionId, 0);
                HandlerWrapper eventHandler = (HandlerWrapper) sessionHolder.eventHandler;
                // Only post while the handler's thread is still running
                if (eventHandler.handler.getLooper().getThread().isAlive()) {
                    eventHandler.post(sessionRunnable);
                }
                break;
            case 8:
                PendingMessage deferredMessage = (PendingMessage) this.payload;
                try {
                    synchronized (deferredMessage) {
                    }
                    try {
                        deferredMessage.target.handleMessage(deferredMessage.messageType, deferredMessage.messagePayload);
                    } finally {
                        deferredMessage.markProcessed(true);
                    }
                    break;
                } catch (ServiceException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 9:
                deliverMessage();
                break;
            case 10:
                ScheduledJob job = (ScheduledJob) this.payload;
                ((Settings4) job.scheduler).submit(new JobRunnable(job, 2), true);
                break;
            case 11:
                Failable.run((FailableRunnable) this.payload);
                break;
            case 12:
                CardViewHolder cardViewHolder = (CardViewHolder) this.payload;
                ProgressDialogHolder holder = (ProgressDialogHolder) cardViewHolder.progressHolder;
                LinearLayout linearLayout = new LinearLayout(holder.context);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(60, 40, 60, 40);
                TextView textView = new TextView(holder.context);
                textView.setText(StringTable.get(""));
                textView.setTextSize(20.0f);
                textView.setPadding(0, 0, 0, 30);
                textView.setTextColor(-16777216);
                holder.progressBar = new ProgressBar(holder.context, null, android.R.attr.progressBarStyleHorizontal);
                holder.progressBar.setMax(100);
                holder.progressBar.setProgress(0);
                holder.progressBar.setIndeterminate(false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(0, 10, 0, 10);
                holder.progressBar.setLayoutParams(layoutParams);
                holder.statusText = new TextView(holder.context);
                holder.statusText.setText(StringTable.get(""));
                holder.statusText.setTextSize(16.0f);
                holder.statusText.setPadding(0, 10, 0, 0);
                holder.statusText.setGravity(17);
                holder.detailText = new TextView(holder.context);
                holder.detailText.setText(StringTable.get(""));
                holder.detailText.setTextSize(14.0f);
                holder.detailText.setPadding(0, 10, 0, 0);
                holder.detailText.setTextColor(-10066330);
                linearLayout.addView(textView);
                linearLayout.addView(holder.progressBar);
                linearLayout.addView(holder.statusText);
                linearLayout.addView(holder.detailText);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.context, 0).setView(linearLayout);
                Handler handler = AppUtils.mainHandler;
                Resources resources = holder.context.getResources();
                builder.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.dialog_background, null));
                builder.setCancelable(false);
                String buttonText = StringTable.get("");
                DialogButtonListener buttonListener = new DialogButtonListener(holder, 0);
                builder.setPositiveButton(buttonText, buttonListener);
                holder.dialog = builder.create();
                holder.dialog.show();
                break;
            case 13:
                ((FirebaseInstallations) this.payload).getId();
                break;
            case 14:
                ToggleController toggleController = (ToggleController) this.payload;
                toggleController.setActive(false);
                toggleController.scheduled = false;
                break;
            case 15:
                loadEmojiTypeface();
                break;
            case 16:
                Functions.run((Functions.FailableRunnable) this.payload);
                break;
            case 17:
                G.a((J) this.payload);
                break;
            case 18:
                G1.a((G1) this.payload);
                break;
            case 19:
                G7.a((G7) this.payload);
                break;
            case 20:
                ((TargetHolder) this.payload).handle();
                break;
            case 21:
                I1.a((I1) this.payload);
                break;
            case 22:
                InMobiAudio.a((InMobiAudio) this.payload);
                break;
            case 23:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.payload);
                break;
            case 24:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.payload);
                break;
            case 25:
                IndexBackfiller.Scheduler.a((IndexBackfiller.Scheduler) this.payload);
                break;
            case 26:
                CountdownController countdown = (CountdownController) this.payload;
                if (!countdown.started) {
                    CountDownTimer countDownTimer = countdown.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countdown.timer = null;
                    }
                    countdown.started = true;
                    countdown.timer = new SessionTimer(countdown, CountdownController.duration).start();
                    break;
                }
                break;
            case 27:
                Jf.a((Kf) this.payload);
                break;
            case 28:
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.payload);
                break;
            default:
                LruGarbageCollector.GCScheduler.a((LruGarbageCollector.GCScheduler) this.payload);
                break;
        }
    }

    public MessageRunnable(Object obj, int i) {
        this.code = i;
        this.payload = obj;
    }
}
