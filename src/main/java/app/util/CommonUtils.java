package app.util;

import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.gallario.android.clients.core.api.DefaultState;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

// This class contains some static helper methods shared by different places of the code.

public class CommonUtils {

    // This static method returns a new StringBuilder object with the given input prefix,
    // number, and postfix.
    public static StringBuilder appendWithInt(String prefix, int number, String postfix) {
        // The int is appended as decimal text, e.g. ("a", 12, "b") gives "a12b"; a null prefix or
        // postfix appears as the text "null".
        return new StringBuilder()
                .append(prefix)
                .append(number)
                .append(postfix);
    }

    // This static method returns a StringBuilder with a concatenated input string.
    public static StringBuilder appendTwo(String endpoint, String suffixId) {
        // Always a fresh builder, so callers can keep appending without touching shared state.
        return new StringBuilder().append(endpoint).append(suffixId);
    }

    // This static method returns a StringBuilder with a concatenated input parameters.
    public static StringBuilder appendThree(String url_1, String locale, String url_2) {
        return new StringBuilder().append(url_1).append(locale).append(url_2);
    }

    // This static method returns a StringBuilder with a concatenated input parameters.
    public static StringBuilder appendFour(String network, String version,
                                           String locale, String deviceId, String advertisingId) {
        // Despite the name, five values are appended in parameter order with no separators between
        // them.
        return new StringBuilder().append(network).append(version).append(locale).append(deviceId).append(advertisingId);
    }

    // This static method stores the given list in a HashMap, then creates a new ArrayList
    // holding the given String and returns it.
    public static ArrayList<String> putAndCreateList(int ruleId, HashMap<Integer, ArrayList<String>> fileMap,
                                                      ArrayList<String> fileList, int base, String first) {
        // The old list is stored before the variable is replaced, so the map keeps the finished
        // list and later adds go to the new one.
        fileMap.put(ruleId, fileList);
        // base is only the initial capacity, not a size; a negative value throws
        // IllegalArgumentException.
        fileList = new ArrayList<>(base);
        fileList.add(first);
        return fileList;
    }

    // This static method adds a String to a list, stores another list into a HashMap
    // and returns a new empty ArrayList.
    public static ArrayList<String> addPutAndCreate(ArrayList<String> fileList, String file, int ruleId,
                                                     HashMap<Integer, ArrayList<String>> fileMap, ArrayList<String> rulesFileList, int base) {
        // The file goes into fileList, but the map stores rulesFileList under ruleId, which
        // replaces any earlier entry for that id.
        fileList.add(file);
        fileMap.put(ruleId, rulesFileList);
        // The caller must use the returned list from here on; the passed lists are not cleared.
        return new ArrayList<>(base);
    }

    // This static method creates a new HashMap holding the single given key/value pair.
    public static HashMap<String, String> singletonMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    // This method returns the length of the string form of the value plus the given amount.
    public static int lengthPlus(String text, int amount) {
        // String.valueOf turns null into "null", so a null text counts as 4, e.g. (null, 10) gives
        // 14.
        return amount + String
                .valueOf(text)
                .length();
    }

    // This static method returns the JSON object nested under the three given keys.
    public static JSONObject getNestedJsonObject(JSONObject json,
                                                  String firstKey, String secondKey, String thirdKey) throws JSONException {
        // Each getJSONObject throws JSONException when its key is missing or not an object, so any
        // absent level fails the whole call.
        return json.getJSONObject(firstKey).getJSONObject(secondKey).getJSONObject(thirdKey);
    }

    // This method pushes a new DefaultState into the given live data.
    public static void setDefaultObserver(MutableLiveData stateObserver) {
        // A new state object is created on every call, so observers see a fresh value rather than
        // a reused instance.
        stateObserver.setValue(new DefaultState<>());
    }

    // This is a static method that appends the given class's name and then a string
    // to a StringBuilder.
    public static void appendClassName(Class<?> aClass, StringBuilder stringBuilder, String suffix) {
        // getName gives the binary name, so nested classes appear with '$', e.g. "a.B$C".
        stringBuilder.append(aClass.getName());
        stringBuilder.append(suffix);
    }

    // This method is used to check that certain values are not null.
    public static void requireNonNullParams(String first, String firstName,
                                             String second, String secondName, Function1 block,
                                             String blockName) {
        // Each call checks its first argument is non-null and uses the second as the name in the
        // failure; checks run in order and stop at the first null.
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(block, blockName);
    }

    // Appends a string, a character, and another string to a StringBuilder.
    public static void appendStringCharString(StringBuilder stringBuilder, String first, char character, String last) {
        stringBuilder.append(first);
        stringBuilder.append(character);
        stringBuilder.append(last);
    }

    // This is a static method that appends two strings and logs the result as a warning.
    public static void appendAndLog(StringBuilder stringBuilder, String first, String second, String logTag) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        // The builder keeps the appended text after logging, so a reused builder grows with every
        // call.
        Log.w(logTag, stringBuilder.toString());
    }

    // This static method appends four String parameters to the given StringBuilder.
    public static void appendFourParts(StringBuilder stringBuilder, String prefix, String outer, String info, String postfix) {
        stringBuilder.append(prefix);
        stringBuilder.append(outer);
        stringBuilder.append(info);
        stringBuilder.append(postfix);
    }

    // This static method appends three strings and logs the result as a warning.
    public static void appendThreeAndLog(StringBuilder sb, String prefix,
                                          String nodeName, String nodeText, String logTag) {
        sb.append(prefix);
        sb.append(nodeName);
        sb.append(nodeText);
        // Logs the whole builder, including anything already in it before this call.
        Log.w(logTag, sb.toString());
    }

    // This is a static method used to add four Strings to a HashSet.
    public static void addAllToSet(HashSet<String> set, String first, String second,
                                    String third, String fourth) {
        // Duplicates collapse, so the set can grow by fewer than four.
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    // This method returns an instance of LayoutInflater that is used to inflate
    // layouts for a given ViewGroup.
    public static LayoutInflater inflaterFromGroup(ViewGroup group, String name) {
        // The group is checked so a null fails with the given name before getContext is reached.
        Intrinsics.checkNotNullParameter(group, name);
        return LayoutInflater.from(group
                .getContext());
    }

    // This is a static method used to inflate a layout into a ViewDataBinding.
    public static ViewDataBinding inflateBinding(LayoutInflater checkedInflater,
                                                  String name, LayoutInflater inflater,
                                                  int layoutId, ViewGroup parent, boolean attachToParent,
                                                  String bindingName) {
        // Only the first inflater is checked; inflation uses the second one passed.
        Intrinsics.checkNotNullParameter(checkedInflater, name);
        ViewDataBinding binding = DataBindingUtil.inflate
                (inflater, layoutId, parent, attachToParent);
        // The binding is checked for null after inflation, with bindingName as the name in the
        // failure.
        Intrinsics.checkNotNullExpressionValue(binding, bindingName);
        return binding;
    }

    // This static method is used to scale and translate a point.
    public static float scaleAndOffset(float value, float origin,
                                        float scale, float offset) {
        // Example: (5 - 1) * 2 + 3 = 11.
        return (value - origin) * scale + offset;
    }

    // This public static method is used to read a Binder wrapper.
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel
                .readStrongBinder());
        // The parcel is recycled after reading and must not be used by the caller afterwards.
        parcel.recycle();
        return asInterface;
    }

    // This static method scales an int by a ratio and adds an offset.
    public static int scaleIntAndOffset(int value, int numerator, int denominator, int offset) {
        // Multiplication comes before integer division to keep precision, e.g. 10 * 3 / 4 + 1 = 8;
        // a large product can overflow int, and a zero denominator throws ArithmeticException.
        return value * numerator / denominator + offset;
    }

    // This is a static method that builds a string from a string and an int,
    // using the given initial capacity.
    public static String newStringWithCapacity(int capacity, String text, int number) {
        // capacity is only the starting capacity and never appears in the result; e.g. (16, "id", 7)
        // gives "id7".
        return new StringBuilder(
                capacity)
                .append(text)
                .append(number)
                .toString();
    }

    // This public static method concatenates two strings and three ints, in turn,
    // using the first int as the initial capacity of the StringBuilder.
    public static String concatFiveWithCapacity(int capacity, String first, int second,
                                                 String third, int fourth) {
        // The first int sets only capacity; the other two ints are appended as decimal text.
        return new StringBuilder(
                capacity)
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .toString();
    }

    // This public static method takes in three string parameters and returns a concatenated
    // string, using the given initial capacity.
    public static String concatWithCapacity(int capacity, String first, String second,
                                             String third) {
        return new StringBuilder(
                capacity)
                .append(first)
                .append(second).append(third)
                .toString();
    }

    // This static method appends a class name to a StringBuilder object and returns the resulting
    // string appended with additional information.
    public static String appendClassNameToString(Class<?> aClass,
                                                  StringBuilder tempString,
                                                  String additional) {
        tempString.append(aClass.getName());
        tempString.append(additional);
        return tempString.toString();
    }

    // This method is used to concatenate two parameter values and return the result as a string.
    public static String concatStringInt(String text, int number) {
        // Java string concatenation: a null string becomes "null", e.g. (null, 3) gives "null3".
        return text + number;
    }

    // This is a static method that is used to concatenate three values into one String.
    public static String concatStringIntString(String first, int number, String last) {
        return first + number + last;
    }

    // The method "concatMixed" is a static method that takes four parameters: two strings
    // and two integers. It returns a String that is the combination of the four parameters.
    public static String concatMixed(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    // This is a static method used to concatenate a string with a long value.
    public static String concatLong(String text, long value) {
        return text + value;
    }

    // This method is used to concatenate three objects into one String object.
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    // This method is used to concatenate a string with an object.
    public static String concatObject(String text, Object value) {
        return text + value;
    }

    // This is a static method used to concatenate two Strings and return the result.
    public static String concatStrings(String first, String second) {
        return first + second;
    }

    // This method is used to concatenate three strings.
    public static String concatThree(String first, String second, String third) {
        return first + second + third;

    }

    // This is a static method that checks a value is not null and returns the String
    // property of the given JSONObject stored under the given key.
    public static String getJsonStringChecked(String value,
                                               String checkedName, JSONObject jsonObject,
                                               String key, String resultName) throws JSONException {
        // value is checked only for non-null and plays no part in the lookup.
        Intrinsics.checkNotNullExpressionValue(value, checkedName);
        String string = jsonObject.getString(key);
        // getString throws when the key is absent, so this check guards only against a null
        // result.
        Intrinsics.checkNotNullExpressionValue(string, resultName);
        return string;
    }

    // This public static method appends an integer and a character to a StringBuilder
    // and returns the result as a String.
    public static String appendIntCharToString(StringBuilder stringBuilder, int number, char character) {
        stringBuilder.append(number);
        stringBuilder.append(character);
        return stringBuilder.toString();
    }

    // This is a static method used to append an integer value to a StringBuilder, followed by a
    // String value.
    public static String appendIntStringToString(StringBuilder sb, int number, String text) {
        sb.append(number);
        sb.append(text);
        return sb.toString();
    }

    // This static method appends a string and a character to a StringBuilder object
    // and returns a string representation of the StringBuilder object.
    public static String appendStringCharToString(StringBuilder stringBuilder, String text,
                                                   char character) {
        stringBuilder.append(text);
        stringBuilder.append(character);
        return stringBuilder.toString();
    }

    // This public static method is used to append two strings to a StringBuilder object.
    public static String appendTwoToString(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    // This method appends three strings to a StringBuilder, and then
    // returns a String result.
    public static String appendThreeToString(StringBuilder stringBuilder, String first, String second,
                                              String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }

    // This static method appends a boolean value followed by a string argument to a StringBuilder
    public static String appendBoolToString(StringBuilder stringBuilder,
                                             boolean value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    // This method retrieves a string value from a JSON object based on the keys provided.
    public static String getNestedJsonString(JSONObject json, String outerKey, String key,
                                              String name) throws JSONException {
        String string = (json.getJSONObject(outerKey))
                .getString(key);
        // A missing key throws JSONException from getString before this check runs.
        Intrinsics.checkNotNullExpressionValue(string, name);
        return string;
    }

    // This method retrieves position description of an XMLPullParser, appends it to a StringBuilder,
    // and returns the string.
    public static String appendPositionDescription(XmlPullParser xmlPullParser,
                                                   StringBuilder strBuilder, String tag) {
        strBuilder.append(xmlPullParser.getPositionDescription());
        strBuilder.append(tag);
        return strBuilder.toString();
    }

    // This is a static method used to create a StringBuilder,
    // and appends the character to it.
    public static StringBuilder newBuilderWithChar(char character) {
        // A char is appended as one character, not as its numeric code.
        return new StringBuilder().append(character);
    }

    // This method creates a new StringBuilder and appends a string.
    public static StringBuilder newBuilderWithString(String text) {
        return new StringBuilder().append(text);
    }
}
