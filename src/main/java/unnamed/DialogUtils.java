package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.palette.graphics.Palette.Swatch;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.syrovio.app.R;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

public final class DialogUtils implements Factory, ResponseListener, Subtitle, EventSink {
   public Object extras;
	public Object values;
	public Object payload;
	public Object holder;
	public Object auxiliary;
	public final int kind;
	
	public static AlertDialog createLoadingAdDialog(final FragmentActivity activity) {
    AlertDialog dialog = new AlertDialog.Builder(activity).create();
    try {
        try {
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception ignored) {
        }
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_load, null);
        ((TextView) layout.findViewById(R.id.message)).setText(R.string.loading_ad);

        Button cancel = layout.findViewById(R.id.cancel);
        AppUtils.setRoundedBackground(cancel, 20, Color.BLACK);
        AppUtils.applyFocusHighlight(20, Color.BLACK, Color.BLACK, cancel);
        cancel.setOnClickListener(new ActionClickListener(0, dialog, activity));

        dialog.setView(layout);
        dialog.setCancelable(false);
    } catch (Throwable ignored) {
    }
    return dialog;
}

    public static void showLanguageDialog(
    Activity activity,
    PrefsEditor prefsEditor,
    boolean cancelable,
    View.OnClickListener listener
) {
    AlertDialog dialog = new AlertDialog.Builder(activity).create();
    try {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.select_ur_lang, null);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setView(view);

        RadioButton arabia = view.findViewById(R.id.arabia);
        RadioButton english = view.findViewById(R.id.english);

        AppUtils.applyFocusHighlight(10, 0, 0, arabia);
        AppUtils.applyFocusHighlight(10, 0, 0, english);

        dialog.setCancelable(cancelable);

        int lang = prefsEditor.getInt(Strings.resolve(""), -1);
        if (lang == 1) arabia.setChecked(true);
        if (lang == 2) english.setChecked(true);

        arabia.setOnClickListener(new LanguageClickListener(prefsEditor, listener, dialog, 0));

        english.setOnClickListener(new LanguageClickListener(prefsEditor, listener, dialog, 1));

        dialog.show();
    } catch (Throwable ignored) {
    }
}

public static Dialog createLoadingDialog(Context ctx) {
    Dialog dialog = new Dialog(ctx);
    dialog.setContentView(R.layout.dialog_loading);
    dialog.setCancelable(false);
    if (dialog.getWindow() != null) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return dialog;
}

    public static void showUpdateDialog(
    final FragmentActivity activity,
    PrefsEditor prefsEditor
) {
    String latestVersion = prefsEditor.getString(Strings.resolve(""), "");
    String updateUrl = prefsEditor.getString(Strings.resolve(""), "");
    String message = prefsEditor.getString(Strings.resolve(""), "");
    boolean forceUpdate = prefsEditor.getBoolean(Strings.resolve(""), false);
    if (!ConfigKeys.versionName.equals(latestVersion) && !latestVersion.isEmpty()) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
        dialogBuilder.setTitle(dialogBuilder.getContext().getText(R.string.new_update_title));
        dialogBuilder.setMessage(message);
        MaterialAlertDialogBuilder builder = dialogBuilder.setPositiveButton(R.string.new_update_down_btn, new UpdateButtonListener(prefsEditor, activity, updateUrl, 1));
        Handler mainHandler = AppUtils.mainHandler;
        Resources resources = activity.getResources();
        builder.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.dialog_background, null));
        builder.setCancelable(!forceUpdate);
        if (!forceUpdate) {
            builder.setNegativeButton(R.string.cancel, new LaterButtonListener());
        }
        builder.create().show();
    }
}

    public static final SwatchFilter defaultFilter = new SwatchFilter();

    public static final BoxComparator boxOrder = new BoxComparator(2);
    
    // Reorders the packed 5-bit channels so that sorting orders the colors by the chosen component
    public static void swapChannels(int[] colorHistogram, int compOrder, int i, int j)
   	{
    switch (compOrder)
    {
        case -1:
            for (int c = i; c <= j; c++)
            {
                int r = colorHistogram[c] >> 0x0a & 0x1f;
                int g = colorHistogram[c] >> 0x05 & 0x1f;
                int b = colorHistogram[c] & 0x1f;
                colorHistogram[c] = b << 0x0a | g << 0x05 | r << 0x00;
            }
            break;
        case -2:
            for (int c = i; c <= j; c++)
            {
                int r = colorHistogram[c] >> 0x0a & 0x1f;
                int g = colorHistogram[c] >> 0x05 & 0x1f;
                int b = colorHistogram[c] & 0x1f;
                colorHistogram[c] = g << 0x0a | r << 0x05 | b << 0x00;
            }
            break;
    }
   	}

	// Rescales a color component from one bit depth to another
 public static int rescaleBits(int color, int bitsFrom, int bitsTo)
    {
        return bitsTo > bitsFrom
            ? color << (bitsTo - bitsFrom) & ((1 << bitsTo) - 1) // Upsample
            : color >> (bitsFrom - bitsTo) & ((1 << bitsTo) - 1); // Downsample
    }
	
   public DialogUtils(File baseDir) {
		super();
		this.kind = 11;
		this.payload = new File(baseDir, ".chartboost");
		File file = (File) this.payload;
		
		if(!file.exists()) {
			file.mkdirs();
		}
		ensureSubdir(file,"css");
		ensureSubdir(file,"html");
		ensureSubdir(file,"images");
		ensureSubdir(file,"");
		this.values = ensureSubdir(file,"templates");
		this.holder = ensureSubdir(file,"videos");
		this.extras = ensureSubdir(file,"precache"); 
		this.auxiliary = ensureSubdir(file,"precache_queue");
	}

	    public static File ensureSubdir(File dir, String name) {
		File file = new File(dir, name);
		
		if(!file.exists()) {
			file.mkdir();
		}
		return file;
	}

	    
    public static void showWebDialog(final Activity activity, String url) {
    try {
        final AlertDialog dailog = new AlertDialog.Builder(activity).create();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.aghmour_dev_web_dialog, null);

        TextView dialogTitle = layout.findViewById(R.id.dialog_title);
        WebView webView = layout.findViewById(R.id.web);
        ProgressBar webViewLoading = layout.findViewById(R.id.progress);

        ImageView closeBtn = layout.findViewById(R.id.dialog_button_cancel);

        AppUtils.applyFocusHighlight(20, 0, 0, closeBtn);

        dialogTitle.setText(R.string.privacy);

        try {
            Window window = dailog.getWindow();
            Objects.requireNonNull(window);
            window.setWindowAnimations(R.style.Theme_KOORALIVE_DIALOG);
        } catch (Exception ignored) {
        }

        try {
            Window window = dailog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }

        dialogTitle.setTextColor(Color.WHITE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportZoom(false);

        webView.setWebViewClient(new ProgressWebViewClient(webViewLoading, webView));
        webView.setWebChromeClient(new DialogChromeClient(activity));

        webView.loadUrl(url);

        dailog.setView(layout);
        dailog.show();

        closeBtn.setOnClickListener(new DismissClickListener(dailog, 0));
    } catch (Throwable ignored) {
    }
}

   @Override
   public List getCues(long timeUs) {
	   switch(this.kind){
		    default: {
		      LegacySubtitleNode node = (LegacySubtitleNode) this.payload;
			Map rubyLineGroups = (Map) this.holder;
		    HashMap regions = (HashMap) this.extras;
			HashMap images = (HashMap) this.auxiliary;
		    ArrayList<Pair> bitmaps = new ArrayList<>();
		    node.collectImages(node.regionId, timeUs, bitmaps);
		    TreeMap textCues = new TreeMap<>();
		    node.collectText(timeUs, false, node.regionId, textCues);
		    node.applyStyles(timeUs, rubyLineGroups, regions, node.regionId, textCues);
		    ArrayList cues = new ArrayList();
		    for (Pair pair : bitmaps) {
		      String encodedBitmap = (String) images.get(pair.second);
		      if (encodedBitmap == null) {
		        continue;
		      }

		      byte[] bitmapData = Base64.decode(encodedBitmap, Base64.DEFAULT);
		      Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
		      SubtitleRegion region = (SubtitleRegion) regions.get(pair.first);

		      Cue cue = new Cue.Builder().setBitmap(bitmap).setPosition(region.position).setPositionAnchor(Cue.ANCHOR_TYPE_START)
		              .setLine(region.line, Cue.LINE_TYPE_FRACTION).setLineAnchor(region.lineAnchor).setSize(region.width)
		              .setBitmapHeight(region.height).setVerticalType(region.verticalType).build();
		      cues.add(cue);
		    }

		    for (Map.Entry entry : (Set<Map.Entry>) textCues.entrySet()) {
		      SubtitleRegion r = (SubtitleRegion) regions.get(entry.getKey());
		      Objects.requireNonNull(r);

		        Cue.Builder cue = (Cue.Builder) entry.getValue();
		        CharSequence text = cue.getText();
		        
		        text.getClass();
		        
		        SpannableStringBuilder clone = (SpannableStringBuilder)text;
		        
		        Object[] spans = clone.getSpans(0, clone.length(), RemovedTextSpan.class);
			    
		        for(int m = 0 ; m<spans.length;m++){
		        	final RemovedTextSpan span = (RemovedTextSpan)spans[m];
			        clone.replace( clone.getSpanStart( span), clone.getSpanEnd( span), "");
		        }
		        
		        // Trim multiple contiguous spaces to a single space character.
		        for (int k = 0; k < clone.length(); k++) {
		          if (clone.charAt(k) == ' ') {
		            int spaceStartIndex = k + 1;
		            int p = spaceStartIndex;
		            while (p < clone.length() && clone.charAt(p) == ' ') {
		              p++;
		            }

		            int spaceCount = p - spaceStartIndex;
		            if (spaceCount > 0) {
		              clone.delete(k, k + spaceCount);
		            }
		          }
		        }

		        // Trim leading and trailing single space characters.
		        if (clone.length() > 0 && clone.charAt(0) == ' ') {
		          clone.delete(0, 1);
		        }

		        for (int k = 0; k < clone.length() - 1; k++) {
		          if (clone.charAt(k) == '\n' && clone.charAt(k + 1) == ' ') {
		            clone.delete(k + 1, k + 2);
		          }
		        }

		        if (clone.length() > 0 && clone.charAt(clone.length() - 1) == ' ') {
		          clone.delete(clone.length() - 1, clone.length());
		        }

		        for (int k = 0; k < clone.length() - 1; k++) {
		          if (clone.charAt(k) == ' ' && clone.charAt(k + 1) == '\n') {
		            clone.delete(k, k + 1);
		          }
		        }

		        if (clone.length() > 0 && clone.charAt(clone.length() - 1) == '\n') {
		          clone.delete(clone.length() - 1, clone.length());
		        }

		        cue.setLine(r.line, r.lineType);
		        cue.setLineAnchor(r.lineAnchor);
		        cue.setPosition(r.position);
		        cue.setSize(r.width);
		        cue.setTextSize(r.textSize, r.textSizeType);
		        cue.setVerticalType(r.verticalType);
		        cues.add(
		            cue.build()
		        );
		    }

		    return cues;
		    }
		case 9	  : {
			  SubtitleNode node = (SubtitleNode) this.payload;
			Map rubyLineGroups = (Map) this.holder;
			HashMap regions01 = (HashMap) this.extras;
			HashMap images01 = (HashMap) this.auxiliary;
		    ArrayList<Pair> bitmaps = new ArrayList<>();
		    node.collectImages(node.regionId, timeUs, bitmaps);
		    TreeMap textCues = new TreeMap<>();
		    node.collectText(timeUs, false, node.regionId, textCues);
		    node.applyStyles(timeUs, rubyLineGroups, regions01, node.regionId, textCues);
		    ArrayList cues = new ArrayList();
		    for (Pair pair : bitmaps) {
		      String encodedBitmap = (String) images01.get(pair.second);
		      if (encodedBitmap == null) {
		        continue;
		      }

		      byte[] bitmapData = Base64.decode(encodedBitmap, Base64.DEFAULT);
		      Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
		      SubtitleRegion region = (SubtitleRegion) regions01.get(pair.first);

		      Cue cue = new Cue.Builder().setBitmap(bitmap).setPosition(region.position).setPositionAnchor(Cue.ANCHOR_TYPE_START)
		              .setLine(region.line, Cue.LINE_TYPE_FRACTION).setLineAnchor(region.lineAnchor).setSize(region.width)
		              .setBitmapHeight(region.height).setVerticalType(region.verticalType).build();
		      cues.add(cue);
		    }

		    for (Map.Entry entry : (Set<Map.Entry>) textCues.entrySet()) {
		      SubtitleRegion r = (SubtitleRegion) regions01.get(entry.getKey());
		      Objects.requireNonNull(r);

		        Cue.Builder cue = (Cue.Builder) entry.getValue();
		        CharSequence text = cue.getText();
		        
		        text.getClass();
		        
		        SpannableStringBuilder clone = (SpannableStringBuilder)text;
		        
		        Object[] spans = clone.getSpans(0, clone.length(), RemovedTextSpan.class);
			    
		        for(int m = 0 ; m<spans.length;m++){
		        	final RemovedTextSpan span = (RemovedTextSpan)spans[m];
			        clone.replace( clone.getSpanStart( span), clone.getSpanEnd( span), "");
		        }
		        
		        // Trim multiple contiguous spaces to a single space character.
		        for (int k = 0; k < clone.length(); k++) {
		          if (clone.charAt(k) == ' ') {
		            int spaceStartIndex = k + 1;
		            int p = spaceStartIndex;
		            while (p < clone.length() && clone.charAt(p) == ' ') {
		              p++;
		            }

		            int spaceCount = p - spaceStartIndex;
		            if (spaceCount > 0) {
		              clone.delete(k, k + spaceCount);
		            }
		          }
		        }

		        // Trim leading and trailing single space characters.
		        if (clone.length() > 0 && clone.charAt(0) == ' ') {
		          clone.delete(0, 1);
		        }

		        for (int k = 0; k < clone.length() - 1; k++) {
		          if (clone.charAt(k) == '\n' && clone.charAt(k + 1) == ' ') {
		            clone.delete(k + 1, k + 2);
		          }
		        }

		        if (clone.length() > 0 && clone.charAt(clone.length() - 1) == ' ') {
		          clone.delete(clone.length() - 1, clone.length());
		        }

		        for (int k = 0; k < clone.length() - 1; k++) {
		          if (clone.charAt(k) == ' ' && clone.charAt(k + 1) == '\n') {
		            clone.delete(k, k + 1);
		          }
		        }

		        if (clone.length() > 0 && clone.charAt(clone.length() - 1) == '\n') {
		          clone.delete(clone.length() - 1, clone.length());
		        }

		        cue.setLine(r.line, r.lineType);
		        cue.setLineAnchor(r.lineAnchor);
		        cue.setPosition(r.position);
		        cue.setSize(r.width);
		        cue.setTextSize(r.textSize, r.textSizeType);
		        cue.setVerticalType(r.verticalType);
		        cues.add(
		            cue.build()
		        );
		    }

		    return cues;
		    }
	   }
	  }
   
	/**
     * Returns the index of the first event time after {@code timeUs}, or -1 if there is none.
     */
	@Override
    public int getNextEventTimeIndex(long timeUs) {
      switch(this.kind){
	    default :
	      
	      long[] cueTimesUs = (long[]) this.values;
	      int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
	     return index < cueTimesUs.length ? index : -1;
    	
	    case 9:
	    	  
		      cueTimesUs = (long[]) this.values;
		      index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
		     return index < cueTimesUs.length ? index : -1;
	      
	    }
	  }

	public DialogUtils(Object extras2, Object values2, Object payload2, Object holder2,Object auxiliary2,int kind) {
		this.kind = kind;
		this.payload = extras2;
		this.values = values2;
		this.holder=payload2;
		this.extras=holder2;
		this.auxiliary=auxiliary2;
	}

	public DialogUtils() {
		this.kind = 12;
	}

	public DialogUtils(SubtitleNode node, HashMap styles, HashMap regions, HashMap images) {
		this.kind = 9;
		this.payload = node;
		this.extras = regions;
		this.auxiliary = images;
		this.holder = Collections.unmodifiableMap(styles);
		TreeSet eventTimes = new TreeSet<>();
		int i = 0;
		node.collectEventTimes(eventTimes, false);
		long[] times = new long[eventTimes.size()];
		Iterator iterator = eventTimes.iterator();
		while (iterator.hasNext()) {
			times[i] = (Long) iterator.next();
			i++;
		}
		this.values = times;
	}

	public DialogUtils(LegacySubtitleNode node, HashMap styles, HashMap regions, HashMap images) {
		this.kind = 10;
		this.payload = node;
		this.extras = regions;
		this.auxiliary = images;
		this.holder = Collections.unmodifiableMap(styles);
		TreeSet eventTimes = new TreeSet<>();
		int i = 0;
		node.collectEventTimes(eventTimes, false);
		long[] times = new long[eventTimes.size()];
		Iterator iterator = eventTimes.iterator();
		while (iterator.hasNext()) {
			times[i] = (Long) iterator.next();
			i++;
		}
		this.values = times;
	}

	public DialogUtils(LinearLayout root, TextView titleView, LinearLayout container, FrameLayout frame, TextView firstText, TextView secondText) {
		this.kind = 7;
		this.payload = titleView;
		this.values = container;
		this.holder = frame;
		this.extras = firstText;
		this.auxiliary = secondText;
	}

	public DialogUtils(String providerAuthority, String providerPackage, String query, List certificates) {
		this.kind = 6;
		Objects.requireNonNull(providerAuthority);
		this.payload = providerAuthority;
		Objects.requireNonNull(providerPackage);
		this.values = providerPackage;
		this.holder = query;
		Objects.requireNonNull(certificates);
		this.extras = certificates;
		this.auxiliary = providerAuthority + "-" + providerPackage + "-" + query;
	}

	public DialogUtils(Activity activity) {
		this.kind = 5;
		this.auxiliary = new Handler(Looper.getMainLooper());
		this.holder = new ArrayList<>();
		this.payload = activity;
		this.extras = new PrefsEditor(activity);
		this.values = new AppUtils(activity);
	}

	// Quantizes the pixels to 5 bits per channel and splits the color space into at most maxColors boxes
	public DialogUtils(int[] pixels, int maxColors, SwatchFilter[] filters) {
		this.kind = 0;
		int index = 0;
		this.auxiliary = new float[3];
		this.extras = filters;
		int[] histogram = new int[32768];
		this.values = histogram;
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];
			int red = rescaleBits(Color.red(pixel), 8, 5);
			int green = rescaleBits(Color.green(pixel), 8, 5);
			int quantized = rescaleBits(Color.blue(pixel), 8, 5) | (red << 10 | green << 5);
			pixels[i] = quantized;
			histogram[quantized]++;
		}
		int distinctColorCount = 0;
		for (int color = 0; color < 32768; color++) {
			if (histogram[color] > 0) {
				int rgb = Color.rgb(rescaleBits(color >> 10 & 0x1f, 5, 8), rescaleBits(color >> 5 & 0x1f, 5, 8),
						rescaleBits(color & 0x1f, 5, 8));
				float[] hsl = (float[]) this.auxiliary;
				ColorUtils.RGBToHSL(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
				if (isExcludedColor(hsl)) {
					histogram[color] = 0;
				}
			}
			if (histogram[color] > 0) {
				distinctColorCount++;
			}
		}
		int[] colors = new int[distinctColorCount];
		this.payload = colors;
		int next = 0;
		for (int color = 0; color < 32768; color++) {
			if (histogram[color] > 0) {
				colors[next] = color;
				next++;
			}
		}
		if (distinctColorCount > maxColors) {
			PriorityQueue queue = new PriorityQueue<>(maxColors, boxOrder);
			queue.offer(new ColorBox(this, 0, ((int[]) this.payload).length - 1));
			while (queue.size() < maxColors) {
				ColorBox box = (ColorBox) queue.poll();
				if (box == null) {
					break;
				}
				int upper = box.upperIndex;
				int splitPoint = box.lowerIndex;
				if (upper + 1 - splitPoint <= 1) {
					break;
				}
				DialogUtils quantizer = box.quantizer;
				if (upper + 1 - splitPoint <= 1) {
					throw new IllegalStateException("Can not split a box with only 1 color");
				}
				int redLength = box.maxRed - box.minRed;
				int greenLength = box.maxGreen - box.minGreen;
				int blueLength = box.maxBlue - box.minBlue;
				int longestDimension;
				if (redLength >= greenLength && redLength >= blueLength) {
					longestDimension = -3;
				} else if (greenLength >= redLength && greenLength >= blueLength) {
					longestDimension = -2;
				} else {
					longestDimension = -1;
				}
				int[] boxColors = (int[]) quantizer.payload;
				int[] boxHistogram = (int[]) quantizer.values;
				swapChannels(boxColors, longestDimension, splitPoint, upper);
				Arrays.sort(boxColors, splitPoint, box.upperIndex + 1);
				swapChannels(boxColors, longestDimension, splitPoint, box.upperIndex);
				int midPoint = box.population / 2;
				int count = 0;
				int i = splitPoint;
				while (true) {
					int last = box.upperIndex;
					if (i > last) {
						break;
					}
					count += boxHistogram[boxColors[i]];
					if (count >= midPoint) {
						last--;
						splitPoint = Math.min(last, i);
						break;
					}
					i++;
				}
				ColorBox newBox = new ColorBox(quantizer, splitPoint + 1, box.upperIndex);
				box.upperIndex = splitPoint;
				box.fitBox();
				queue.offer(newBox);
				queue.offer(box);
			}
			ArrayList list = new ArrayList<>(queue.size());
			for (ColorBox box : (PriorityQueue<ColorBox>) queue) {
				DialogUtils quantizer = box.quantizer;
				int[] boxColors = (int[]) quantizer.payload;
				int[] boxHistogram = (int[]) quantizer.values;
				int redSum = 0;
				int population = 0;
				int greenSum = 0;
				int blueSum = 0;
				for (int i = box.lowerIndex; i <= box.upperIndex; i++) {
					int color = boxColors[i];
					int colorCount = boxHistogram[color];
					population += colorCount;
					redSum = (color >> 10 & 0x1f) * colorCount + redSum;
					greenSum = (color >> 5 & 0x1f) * colorCount + greenSum;
					blueSum += colorCount * (color & 0x1f);
				}
				float total = population;
				int red = Math.round(redSum / total);
				int green = Math.round(greenSum / total);
				int blue = Math.round(blueSum / total);
				Swatch swatch = new Swatch(Color.rgb(rescaleBits(red, 5, 8), rescaleBits(green, 5, 8),
						rescaleBits(blue, 5, 8)), population);
				if (!isExcludedColor(swatch.getHsl())) {
					list.add(swatch);
				}
			}
			this.holder = list;
			return;
		}
		this.holder = new ArrayList<>();
		for (; index < distinctColorCount; index++) {
			int color = colors[index];
			((ArrayList) this.holder).add(new Swatch(Color.rgb(rescaleBits(color >> 10 & 0x1f, 5, 8),
					rescaleBits(color >> 5 & 0x1f, 5, 8), rescaleBits(color & 0x1f, 5, 8)), histogram[color]));
		}
	}

	public DialogUtils(List swatches, ArrayList targets) {
		this.kind = 1;
		this.payload = swatches;
		this.values = targets;
		this.extras = new SparseBooleanArray();
		int i = 0;
		this.holder = new SimpleArrayMap(0);
		int size = swatches.size();
		int maxPopulation = Integer.MIN_VALUE;
		Swatch dominant = null;
		for (; i < size; i++) {
			Swatch swatch = (Swatch) swatches.get(i);
			int population = swatch.getPopulation();
			if (population > maxPopulation) {
				dominant = swatch;
				maxPopulation = population;
			}
		}
		this.auxiliary = dominant;
	}

	public DialogUtils(Context host) {
		this.kind = 2;
		this.payload = host;
		this.values = new HashMap<>();
		this.holder = new HashSet<>();
		this.extras = new HashMap<>();
	}

	    
    public String getVideoSplashDir() {
        if (extras == null) {
            extras = StringBuilders.join(new StringBuilder().append((String) payload), File.separator, "video_splash");
            File cacheDirectory = new File((String) extras);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }
        }
        return (String) extras;
    }

    public String getVideoDefaultDir() {
        if (auxiliary == null) {
            auxiliary = StringBuilders.join(new StringBuilder().append((String) payload), File.separator, "video_default");
            File cacheDirectory = new File((String) auxiliary);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }
        }
        return (String) auxiliary;
    }

    public String getRewardFullDir() {
        if (values == null) {
            values = StringBuilders.join(new StringBuilder().append((String) payload), File.separator, "video_reward_full");
            File cacheDirectory = new File((String) values);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }
        }
        return (String) values;
    }

    /**
     * Trims each video cache directory that has reached its limit, sparing files still in use.
     */
    public synchronized void trimCachedVideos() {
        ArrayList<CacheDirEntry> dirs = listCachedVideoDirs();
        Set<String> protectedPaths = null;
        for (CacheDirEntry entry : dirs) {
            if (entry.files == null || entry.files.length < entry.maxCount) continue;
            if (protectedPaths == null) protectedPaths = collectProtectedPaths();
            int keep = Math.max(0, entry.maxCount - 2);
            trimToLast(entry.files, keep, protectedPaths);
        }
    }

    /**
     * Returns the video cache directories [rewardFull, splash, brand, default] with their file limits.
     */
    public ArrayList<CacheDirEntry> listCachedVideoDirs() {
        ArrayList<CacheDirEntry> result = new ArrayList<>();
        result.add(new CacheDirEntry(new File(getRewardFullDir()).listFiles(), CacheLimits.rewardFullLimit));
        result.add(new CacheDirEntry(new File(getVideoSplashDir()).listFiles(), CacheLimits.splashLimit));
        if (holder == null) {
            holder = StringBuilders.join(new StringBuilder().append((String) payload), File.separator, "video_brand");
            File directory = new File((String) holder);
            if (!directory.exists()) directory.mkdirs();
        }
        result.add(new CacheDirEntry(new File((String) holder).listFiles(), CacheLimits.brandLimit));
        result.add(new CacheDirEntry(new File(getVideoDefaultDir()).listFiles(), CacheLimits.defaultLimit));
        return result;
    }
 

    /**
     * Sorts the cached files and deletes every file whose index is at least trimToSize.
     * Files whose absolute path appears in protectedPaths are skipped.
     */
    private static void trimToLast(File[] allCachedFiles, int trimToSize, Set<String> protectedPaths) {
        try {
            if (trimToSize < 0 || allCachedFiles == null || allCachedFiles.length <= trimToSize) return;
            List<File> fileList = Arrays.asList(allCachedFiles);
            Collections.sort(fileList, new BoxComparator(13));
            for (int cursor = trimToSize; cursor < fileList.size(); cursor++) {
                File candidate = fileList.get(cursor);
                if (!protectedPaths.contains(candidate.getAbsolutePath())) {
                    candidate.delete();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Collects the absolute paths of the cache files of videos held by live ad instances.
     */
    public static HashSet<String> collectProtectedPaths() {
        HashSet<String> result = new HashSet<>();
        for (AdInstance liveAd : (Collection<AdInstance>) AdInstance.instances.values()) {
            if (liveAd != null && liveAd.video != null) {
                VideoInfo curr = liveAd.video;
                result.add(VideoFiles.mainFile(curr.getSourceUrl(), curr.getCacheKey()).getAbsolutePath());
                result.add(VideoFiles.tempFile(curr.getSourceUrl(), curr.getCacheKey()).getAbsolutePath());
            }
        }
        for (ActiveAd activeAd : (Collection<ActiveAd>) ActiveAds.entries.values()) {
            if (activeAd != null && activeAd.video != null) {
                VideoInfo curr = activeAd.video;
                result.add(VideoFiles.mainFile(curr.getSourceUrl(), curr.getCacheKey()).getAbsolutePath());
                result.add(VideoFiles.tempFile(curr.getSourceUrl(), curr.getCacheKey()).getAbsolutePath());
            }
        }
        return result;
    }

     public void showSimpleDialog(final String body, final boolean finish) {
     final Activity activity = (Activity) this.payload;
    try {
        final AlertDialog dailog = new AlertDialog.Builder(activity).create();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.aghmour_dev_simple_dialog, null);

        TextView dialogTitle = layout.findViewById(R.id.dialog_title);
        TextView dialMessage = layout.findViewById(R.id.dialog_message);

        Button dialogButtonUpdate = layout.findViewById(R.id.dialog_button_ok);
        Button dialogButtonCancel = layout.findViewById(R.id.dialog_button_cancel);
        dialogButtonCancel.setVisibility(View.VISIBLE);
        dialogButtonUpdate.setText(R.string.new_update_down_btn);
       

        AppUtils.applyFocusHighlight(20, 0, 0, dialogButtonUpdate);
        AppUtils.applyFocusHighlight(20, 0, 0, dialogButtonCancel);

        dialogTitle.setText(R.string.warinig);
        dialMessage.setText(body);

        try {
            Window window = dailog.getWindow();
            Objects.requireNonNull(window);
            window.setWindowAnimations(R.style.Theme_KOORALIVE_DIALOG);
        } catch (Exception ignored) {
        }

        try {
            Window window = dailog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }

        dailog.setView(layout);
        dailog.show();

        dialogButtonUpdate.setOnClickListener(new WarningClickListener(this, dailog, finish, 1));

        dialogButtonCancel.setOnClickListener(new WarningClickListener(this, dailog, finish, 0));

    } catch (Throwable ignored) {
    }
}

    

    public void showJoinDialog(final PrefsEditor prefsEditor) {
     final Activity activity = (Activity) this.payload;
    if (StringBuilders.isBlank(prefsEditor, "", "") ||
            StringBuilders.isBlank(prefsEditor, "", "") ||
            StringBuilders.isBlank(prefsEditor, "", ""))
            return;
        String link = prefsEditor.getString(Strings.resolve(""), "");
        String title = prefsEditor.getString(Strings.resolve(""), "");
        String message = prefsEditor.getString(Strings.resolve(""), "");
    try {
        final AlertDialog dailog = new AlertDialog.Builder(activity).create();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.aghmourdev_simple_2, null);

        TextView dialogTitle = layout.findViewById(R.id.dialog_title);
        TextView dialMessage = layout.findViewById(R.id.dialog_message);

        Button dialogButtonUpdate = layout.findViewById(R.id.dialog_button_ok);
        Button dialogButtonCancel = layout.findViewById(R.id.dialog_button_cancel);

        dialogButtonUpdate.setText(R.string.join);
        dialogButtonCancel.setText(R.string.cancel);

        AppUtils.applyFocusHighlight(20, 0, 0, dialogButtonUpdate);
        AppUtils.applyFocusHighlight(20, 0, 0, dialogButtonCancel);

        dialogTitle.setText(title);
        dialMessage.setText(message);

        try {
            Window window = dailog.getWindow();
            Objects.requireNonNull(window);
            window.setWindowAnimations(R.style.Theme_KOORALIVE_DIALOG);
        } catch (Exception ignored) {
        }

        try {
            Window window = dailog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }

        dailog.setView(layout);
        dialogButtonCancel.setVisibility(View.VISIBLE);
        dialogButtonUpdate.setOnClickListener(new ActionClickListener(2, this, link));
        dialogButtonCancel.setOnClickListener(new DismissClickListener(dailog, 1));
        if (!dailog.isShowing())
            dailog.show();

    } catch (Throwable ignored) {
    }
}

    
    public static void showCastDeviceDialog(final FragmentActivity activity, final String option, String headers, HashMap cookies) {
        // Inflate the dialog layout
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.cast_dialog, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Set up the UI components
        final ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        final TextView statusText = dialogView.findViewById(R.id.statusText);
        final ListView deviceListView = dialogView.findViewById(R.id.deviceListView);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);

        // Set up the adapter for the ListView
        final ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        deviceListView.setAdapter(adapter);
		final ArrayList deviceList = new ArrayList<>();
        final AdActivityController service = new AdActivityController(activity);
		ConfigHolder callback = new ConfigHolder(activity,deviceList, adapter,progressBar,statusText,deviceListView,service);
		service.activityHolder = callback;
        // Bind to the Cling service (UpnpService)
		Context context = service.appContext;
		try {
			LifecycleCallbacks discoveryState = service.lifecycleCallbacks;
			if (!discoveryState.started) {
				discoveryState.started = true;
				Log.d(LifecycleCallbacks.TAG, Strings.resolve(""));
			}
			context.bindService(new Intent(context, AndroidUpnpServiceImpl.class), service.lifecycleObserver, Context.BIND_AUTO_CREATE);
			Log.d(AdActivityController.logTag, Strings.resolve(""));
		} catch (Exception e) {
			ConfigHolder listener = service.activityHolder;
			if (listener != null) {
				String error = Strings.resolve("") + e.getMessage();
				AppUtils.showToast((Activity) listener.activity, Strings.resolve("") + error);
			}
		}

		deviceListView.setOnItemClickListener(new DeviceClickListener(deviceList,alertDialog,service,option,headers,cookies));

        cancelButton.setOnClickListener(new CancelClickListener(alertDialog, 2));

        alertDialog.setOnCancelListener(new CastCancelListener(service));

    }

	public void dispatchEvent(Event event) {
		TransportScheduleCallback callback = exception -> { };
		TransportRuntime core = (TransportRuntime) this.auxiliary;
		TransportContext context = (TransportContext) this.payload;
		
		if (event == null) {
    		throw new NullPointerException("Null event");
    	}
		
	    String str = (String) this.values;
	    Transformer transformer = (Transformer) this.extras;
	    
	    if (transformer == null) {
    		throw new NullPointerException("Null transformer");
    	}
	    
	    Encoding encoding = (Encoding) this.holder;

		core.newFactory(context.getBackendName()).getTransport(str, Object.class, encoding, transformer).schedule(event, callback);
	} 

	@Override
	public String toString() {
		switch (this.kind) {
		    default:
		    	return super.toString();
			case 6:
		        List<List<byte[]>> localCertificatesList = (List<List<byte[]>>) this.extras;
		    StringBuilder builder = new StringBuilder();
		    builder.append("FontRequest {mProviderAuthority: " + (String) this.payload + ", mProviderPackage: " + (String) this.values + ", mQuery: " + (String) this.holder + ", mCertificates:");
		    for (int i = 0; i < localCertificatesList.size(); i++) {
		        builder.append(" [");
		        List<byte[]> setOfCerts = localCertificatesList.get(i);
		        for (int j = 0; j < setOfCerts.size(); j++) {
		        builder.append(" \"");
		        builder.append(Base64.encodeToString(setOfCerts.get(j), 0));
		        builder.append("\"");
		        }
		    builder.append(" ]");
		    }
		    builder.append("}");
		    builder.append("mCertificatesArray: " + 0);
		    return builder.toString();
		}
	}

	@Override
	public Object get() {
		Executor executor = (Executor) ((Provider) this.payload).get();
		BackendRegistry codec = (BackendRegistry) ((Provider) this.values).get();
		WorkScheduler prefs = (WorkScheduler) ((Provider) this.holder).get();
		EventStore database = (EventStore) ((Provider) this.extras).get();
		SynchronizationGuard publisher = (SynchronizationGuard) ((Provider) this.auxiliary).get();
	    return new DefaultScheduler(executor, codec, prefs, database, publisher);
	}

	@Override
	public void onError(String message) {
		((ProgressDialog) this.payload).dismiss();
		((PrefsEditor) this.values).putBoolean(Strings.resolve(""), false);
		AppUtils.showToast((Activity) this.holder, message);
	}

	    
@Override
public void onResponseReceived(String first, String second, List list) {
    AlertDialog enterDialog = ((AlertDialog) this.auxiliary);
    Activity activity = (Activity) this.holder;
    PrefsEditor prefsEditor = (PrefsEditor) this.values;
    ((ProgressDialog) this.payload).dismiss();
    if (!list.isEmpty()) {
        HashMap response = (HashMap) list.get(0);
        prefsEditor.putBoolean(Strings.resolve(""), true);
        if (AppUtils.getMapString(Strings.resolve(""), "", response).equalsIgnoreCase(Strings.resolve(""))) {
            String relativeTime = AppUtils.getMapString(Strings.resolve(""), Strings.resolve(""), response);
            long currentDate;
            try {
                currentDate = Long.parseLong(relativeTime);
            } catch (Exception e) {
                currentDate = 0;
            }

            String toDate = AppUtils.getMapString(Strings.resolve(""), Strings.resolve(""), response);
            long toDateInMillis;
            try {
                toDateInMillis = Long.parseLong(toDate);
            } catch (Exception e) {
                toDateInMillis = 0;
            }

            long duration = toDateInMillis - currentDate;
            String remainingTime = AppUtils.formatRemainingTime(activity.getResources(), duration);

            prefsEditor.putString(Strings.resolve(""), remainingTime);
            prefsEditor.putString(Strings.resolve(""), String.valueOf(toDateInMillis));
            prefsEditor.putString(Strings.resolve(""), String.valueOf(currentDate));
            prefsEditor.putString(Strings.resolve(""), AppUtils.getMapString(Strings.resolve(""), "", response));
            prefsEditor.putString(Strings.resolve(""), (String) this.extras);

            enterDialog.dismiss();
            activity.recreate();
        } else {
            if (AppUtils.getMapString(Strings.resolve(""), "", response).equalsIgnoreCase(Strings.resolve(""))) {
                enterDialog.dismiss();
                prefsEditor.putString(Strings.resolve(""), Strings.resolve(""));
                prefsEditor.putString(Strings.resolve(""), Strings.resolve(""));
                prefsEditor.putString(Strings.resolve(""), Strings.resolve(""));
                prefsEditor.putString(Strings.resolve(""), Strings.resolve(""));
                prefsEditor.putString(Strings.resolve(""), "");
                activity.recreate();
            } else {
                AppUtils.showToast(activity, AppUtils.getMapString(Strings.resolve(""), "", response));
                prefsEditor.putString(Strings.resolve(""), "");
                prefsEditor.putString(Strings.resolve(""), Strings.resolve(""));
                prefsEditor.putString(Strings.resolve(""), Strings.resolve(""));
                prefsEditor.putString(Strings.resolve(""), "");
                prefsEditor.putString(Strings.resolve(""), "");
            }
        }
    }
}

	@Override
	public int getEventTimeCount() {
		switch (this.kind) {
		    default:
		        long[] playTimesUs = (long[]) this.values;
		        return playTimesUs.length;
		    case 9:
		    	long[] cueTimesUs = (long[]) this.values;
		        return cueTimesUs.length;
		}
		
	}

	@Override
	public long getEventTime(int index) {
		switch (this.kind) {
	    default:
	    	long[] cueTimesUs = (long[]) this.values;
	    	return  cueTimesUs[index];
	    case 9:
	    	long[] cueTimesUs_2 = (long[]) this.values;
	    	return  cueTimesUs_2[index];
	    }
	}

	// Near-white, near-black and low-saturation hues between 10 and 37 degrees are excluded while filters are set
	public boolean isExcludedColor(float[] hsl) {
		SwatchFilter[] colorFilters = (SwatchFilter[]) this.extras;
		
		if (colorFilters != null && colorFilters.length > 0) {
            for (final SwatchFilter cps : colorFilters) {
            	if (hsl[2] >= .95f || hsl[2] <= .05f)
            		return true;
            	if (hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= .82f)
            		return true;
            }    
        }
		return false;
	}

}
