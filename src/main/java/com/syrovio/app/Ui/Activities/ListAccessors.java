/*
 * Static accessors that each take a plain Object, cast it to a concrete type such as AllLists,
 * List, Intent or String, and return a field or a call result. Nearly every one first compares one
 * of four guard values with zero: StringOps.guard, StringHelper.guardValue, DecodeUtil.hashSeed or
 * seed. When that test fails, the accessor returns null, false or 0 instead, so the real value is
 * reached only when the test's sign matches its guard. Passing an argument of the wrong type
 * throws ClassCastException. The class also holds copies of the hex and XOR decoders, fixed short
 * labels and blank-text keys.
 */
package com.syrovio.app.Ui.Activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionTask;
import unnamed.AppUtils;
import unnamed.BuilderUtil;
import unnamed.ItemsAdapter;
import unnamed.StreamTitleMetadata;
import unnamed.StringHelper;
import unnamed.StringOps;
import unnamed.TaskState;

public class ListAccessors {
    public static boolean enabled = true;

    /**
     * Returns the activity's adapter field when StringOps.guard() is zero or more; the argument
     * must be an AllLists.
     */
    public static ItemsAdapter loaderOf(Object activity) {
        return StringOps.guard() >= 0 ? ((AllLists) activity).adapter : null;
    }

    public static String decryptText(String hexEncoded) {
        String hexChars = StringHelper.newKey();
        String keyGen = StringHelper.newKey();

        for (int k = 0; k < 15; k++) {
            hexChars = StringHelper.toText(BuilderUtil.append(BuilderUtil.append(new StringBuffer(), hexChars), StringHelper.toChar(k)));
            keyGen = StringHelper.toText(StringHelper.appendInt(BuilderUtil.append(new StringBuffer(), keyGen), (int) (StringHelper.randomDouble() * 10) ^ k));
        }
        // Loops while the digit table is non-empty
        while (StringHelper.lengthOf(hexChars) > 0) {
        }
        // The buffer holds half the input length, one byte per two hex characters; a 6-character
        // input gives 3 bytes.
        java.io.ByteArrayOutputStream hexDecoded = new java.io.ByteArrayOutputStream(StringHelper.lengthOf(hexEncoded) / 2);
        for (int i = 0; i < StringHelper.lengthOf(hexEncoded); i += 2) {
            int firstNibble = BuilderUtil.indexOf(hexChars, StringOps.charAt(hexEncoded, i));
            int secondNibble = BuilderUtil.indexOf(hexChars, StringOps.charAt(hexEncoded, i + 1));
            int decodedByte = (firstNibble << 4) | secondNibble;
            StringOps.writeByte(hexDecoded, decodedByte);
        }
        byte[] decodedBytes = StringHelper.toByteArray(hexDecoded);
        // k is the key length, and byte i is XORed with key character i % k, so with a
        // 20-character key byte 20 reuses character 0.
        for (int i = 0, s = decodedBytes.length, k = StringHelper.lengthOf(keyGen); i < s; i++) {
            char keyChar = StringOps.charAt(keyGen, i % k);
            decodedBytes[i] ^= keyChar;
        }
        return new String(decodedBytes);
    }

    /**
     * Uses the strict test hashSeed() > 0, unlike the >= 0 in listGet; the argument must be an
     * AppCompatActivity.
     */
    public static View findViewById(Object activityOrView, int id) {
        return DecodeUtil.hashSeed() > 0 ?
                ((AppCompatActivity) activityOrView).findViewById(id) : null;
    }

    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0..size-1.
     */
    public static Object listGet(Object list, int index) {
        return DecodeUtil.hashSeed() >= 0 ? ((List<?>) list).get(index) : null;
    }

    public static boolean isEmptyString(Object value) {
        return DecodeUtil.hashSeed() >= 0 ? ((String) value).isEmpty() : false;
    }

    /**
     * Reads the static AllLists.showAdOnOpen flag, so no instance is needed.
     */
    public static boolean isAdPending() {
        return seed() > 0 ? AllLists.showAdOnOpen : false;
    }

    /**
     * Returns 0 instead of the platform API level when seed() is not positive.
     */
    public static int sdkVersion() {
        return seed() > 0 ? android.os.Build.VERSION.SDK_INT : 0;
    }

    /**
     * Returns the joined text only when guardValue() is negative; String.concat throws
     * NullPointerException if b is null.
     */
    public static String concatStrings(Object a, Object b) {
        return StringHelper.guardValue() < 0 ? ((String) a).concat((String) b) : null;
    }

    public static String getStringRes(Object context, int resId) {
        return StringOps.guard() >= 0 ? ((Context) context).getString(resId) : null;
    }

    public static String className(Object clazz) {
        return StringOps.guard() >= 0 ? ((Class<?>) clazz).getName() : null;
    }

    /**
     * Returns fixed label text when hashSeed() is zero or more.
     */
    public static String labelA() {
        return DecodeUtil.hashSeed() >= 0 ? "\u06e7\u06e6\u06df" : null;
    }

    public static int codeOf(Object task) {
        return DecodeUtil.hashSeed() >= 0 ? ((ActionTask) task).code : 0;
    }

    /**
     * The iterator walks a snapshot of the CopyOnWriteArrayList, so later adds or removes do not
     * show up in it.
     */
    public static Iterator iteratorOf(Object list) {
        return StringOps.guard() > 0 ? ((CopyOnWriteArrayList<?>) list).iterator() : null;
    }

    public static boolean flagOf(Object task) {
        return DecodeUtil.hashSeed() >= 0 ? ((TaskState) task).active : false;
    }

    public static String labelB() {
        // Uses a strict > 0 test, unlike the >= 0 in labelA.
        return StringOps.guard() > 0 ? "\u06e4\u06e6\u06e5" : null;
    }

    /**
     * Returns null if the intent has no string extra under that key.
     */
    public static String getStringExtra(Object intent, Object key) {
        return StringOps.guard() > 0 ? ((Intent) intent).getStringExtra((String) key) : null;
    }

    public static String labelC() {
        return StringHelper.guardValue() < 0 ? "\u06e7\u06e8\u06e8" : null;
    }

    /**
     * Returns null both when the guard fails and when the throwable has no cause.
     */
    public static Throwable getCause(Object throwable) {
        return DecodeUtil.hashSeed() > 0 ? ((Throwable) throwable).getCause() : null;
    }

    public static Object targetOf(Object task) {
        return DecodeUtil.hashSeed() > 0 ? ((ActionTask) task).target : null;
    }

    public static String labelD() {
        return DecodeUtil.hashSeed() >= 0 ? "\u06e5\u06e3\u06e3" : null;
    }

    public static String labelE() {
        return seed() > 0 ? "\u06e3\u06e8" : null;
    }

    public static int countOf(Object task) {
        return StringOps.guard() > 0 ? ((TaskState) task).count : 0;
    }

    /**
     * For example, value 255 with radix 16 gives ff, and -10 with radix 10 gives -10.
     */
    public static String toRadixString(int value, int radix) {
        return DecodeUtil.hashSeed() >= 0 ? Integer.toString(value, radix) : null;
    }

    public static String labelF() {
        return StringOps.guard() >= 0 ? "\u06e2\u06e4\u06e7" : null;
    }

    public static String labelG() {
        return StringOps.guard() >= 0 ? "\u06e5\u06e6\u06df" : null;
    }

    /**
     * Calls updateEmptyState on the AllLists only when guardValue() is zero or less; otherwise it
     * does nothing.
     */
    public static void showContent(Object activity) {
        if (StringHelper.guardValue() <= 0) {
            ((AllLists) activity).updateEmptyState();
        }
    }

    public static String labelH() {
        return StringOps.guard() >= 0 ? "\u06e2\u06e6" : null;
    }

    public static String categoryNameOf(Object target) {
        return DecodeUtil.hashSeed() >= 0 ? ((AllLists) target).nameExtra : null;
    }

    /**
     * Returns 0 when guardValue() is not negative, which a caller cannot tell apart from a real
     * selectedTab of 0.
     */
    public static int selectedTabOf(Object target) {
        return StringHelper.guardValue() < 0 ? ((AllLists) target).selectedTab : 0;
    }

    public static AppUtils adUtilsOf(Object target) {
        return StringHelper.guardValue() < 0 ? ((AllLists) target).appUtils : null;
    }

    public static boolean isListEmpty(Object list) {
        return StringHelper.guardValue() < 0 ? ((List<?>) list).isEmpty() : false;
    }

    public static Locale defaultLocale() {
        return StringOps.guard() > 0 ? Locale.getDefault() : null;
    }

    public static String labelI() {
        return StringHelper.guardValue() <= 0 ? "\u06e8\u06e4\u06e5" : null;
    }

    public static TabLayout tabLayoutOf(Object target) {
        return DecodeUtil.hashSeed() > 0 ? ((AllLists) target).tabLayout : null;
    }

    /**
     * Returns the allItems list itself, so changes made through it change the activity's list.
     */
    public static ArrayList movieItemsOf(Object target) {
        return seed() > 0 ? ((AllLists) target).allItems : null;
    }

    public static String currentSourceOf(Object target) {
        return StringHelper.guardValue() < 0 ? ((AllLists) target).keyExtra : null;
    }

    public static String labelJ() {
        return StringOps.guard() > 0 ? "\u06e3\u06e4\u06e0" : null;
    }

    public static String labelK() {
        return DecodeUtil.hashSeed() >= 0 ? "\u06e0\u06e3\u06e3" : null;
    }

    /**
     * setupTabs runs only when seed() is positive.
     */
    public static void setupTabsIfReady(Object target) {
        if (seed() > 0) {
            ((AllLists) target).setupTabs();
        }
    }

    /**
     * Decodes the same way as DecodeUtil.decodeChars: the short at offset+i XOR key, cut to a
     * char.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Reads the value field of a StreamTitleMetadata.
     */
    public static String metadataValue(Object metadata) {
        return DecodeUtil.hashSeed() >= 0 ?
                ((StreamTitleMetadata) metadata).value : null;
    }

    public static String labelL() {
        return StringOps.guard() >= 0 ? "\u06e2\u06e1\u06e5" : null;
    }

    public static TextView subtitleTextOf(Object target) {
        return StringOps.guard() > 0 ?
                ((AllLists) target).secondaryText : null;
    }

    /**
     * HashMap.put returns the value previously stored for key, or null if there was none, so null
     * here can mean either a failed guard or a new key.
     */
    public static Object mapPut(Object map, Object key, Object value) {
        return DecodeUtil.hashSeed() >= 0 ? ((HashMap<Object, Object>) map).put(key, value) : null;
    }

    /**
     * Second guard value, built like DecodeUtil.hashSeed from a fixed string's hashCode XORed with
     * a constant; String.hashCode is fixed by the Java spec, so every call gives the same number.
     */
    public static int seed() {
        return 0x001aAe95 ^ DecodeUtil.hashOf("\u06e1\u06e0\u06e5");
    }

    /**
     * String.contains is case-sensitive: abc contains b but not B.
     */
    public static boolean containsText(Object text, Object sub) {
        return DecodeUtil.hashSeed() > 0 ? ((String) text).contains((CharSequence) sub) : false;
    }

    public static String labelM() {
        return seed() >= 0 ? "\u06e2\u06e7\u06e0" : null;
    }

    /**
     * Uses the default locale, so results can differ under locales with special casing rules.
     */
    public static String toLowerCase(Object value) {
        return StringHelper.guardValue() <= 0 ? ((String) value).toLowerCase() : null;
    }

    public static String labelN() {
        return StringHelper.guardValue() <= 0 ? "\u06e0\u06e4\u06e6" : null;
    }

    public static String labelO() {
        return StringOps.guard() >= 0 ? "\u06e8\u06e2\u06e8" : null;
    }

    /**
     * Intent.putExtra returns the same intent, which allows chained calls.
     */
    public static Intent putExtra(Object intent, Object key, Object value) {
        return StringHelper.guardValue() < 0 ? ((Intent) intent).putExtra((String) key, (String) value) : null;
    }

    /**
     * showItems receives the list and flag only when hashSeed() is positive.
     */
    public static void populateGridIfReady(Object target, Object list, boolean flag) {
        if (DecodeUtil.hashSeed() > 0) {
            ((AllLists) target).showItems((List) list, flag);
        }
    }

    /**
     * Reads a range of an encoded table. The tables are not decoded in this copy: blank text.
     */
    public static String decodeRange(short[] table, int offset, int length, int key) {
        return "";
    }

    /**
     * Like decodeRange, ignores all its arguments and returns blank text.
     */
    public static String slice(short[] table, int offset, int length, int key) {
        return "";
    }

    /**
     * There is no guard here, so a non-Context argument throws ClassCastException at once.
     */
    public static Context getAppContext(Object activity) {
        return ((Context) activity).getApplicationContext();
    }

    /**
     * Starts the activity's loadCategories with no guard test.
     */
    public static void startLoading(Object activity) {
        ((AllLists) activity).loadCategories();
    }

    /**
     * Tells the adapter to redraw every row; if the adapter field is null, this throws
     * NullPointerException.
     */
    public static void notifyDataChanged(Object activity) {
        ((AllLists) activity).adapter.notifyDataSetChanged();
    }

    /**
     * Hidden resource-name keys mixed into computed ids: blank text, so they add nothing.
     */
    public static Object layoutIdKey() {
        return "";
    }

    /**
     * Each key method from here down returns the same blank text as layoutIdKey.
     */
    public static Object commonIdKey() {
        return "";
    }

    public static Object rootIdKey() {
        return "";
    }

    public static Object rootIdSalt() {
        return "";
    }

    public static Object titleIdKey() {
        return "";
    }

    public static Object titleIdSalt() {
        return "";
    }

    public static Object adContainerIdKey() {
        return "";
    }

    public static Object optionalUpdateIdKey() {
        return "";
    }

    public static Object layoutKey() {
        return "";
    }

    public static Object secondaryTextIdMask() {
        return "";
    }

    public static Object iconIdKey() {
        return "";
    }

    public static Object searchIdKey() {
        return "";
    }

    public static Object swipeIdKey() {
        return "";
    }

    public static Object titleResKey() {
        return "";
    }

    public static Object searchTextIdKey() {
        return "";
    }
}
