/*
 * Scans installed apps in the background and sorts each one into malware, risky, unknown or safe
 * using a TensorFlow Lite classifier. onPreExecute pins the screen orientation and counts
 * installed apps. doInBackground loads the model and the feature name lists from assets. For each
 * app it reads the requested permissions and intent actions from the manifest, builds a binary
 * feature vector and runs the model. It publishes each app's label and icon to onProgressUpdate,
 * which updates the caller's views, and the filled category lists are sorted and merged in
 * onPostExecute, while onCancelled reports a stopped scan.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.util.BitmapUtils;
import model.AppScanResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tensorflow.lite.Interpreter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppScanTask extends AsyncTask<Void, ProgressItem, Void>{
    public final WeakReference<Context> contextRef;
    public final WeakReference<Activity> activityRef;
    /**
     * Being static, this outlives the task: onPostExecute appends malware, risky and unknown apps
     * but not safe ones, and only onCancelled clears it.
     */
    public static ArrayList<AppScanResult> allResults = new ArrayList<>();
    public PackageManager packageManager;
    /**
     * Assigned in doInBackground and closed at its end; it stays null if loading the asset fails.
     */
    public Interpreter model = null;
    /**
     * Position i in permissionFeatures maps to feature index i, and position i in intentFeatures
     * maps to index i + 489.
     */
    public JSONArray permissionFeatures = null;
    public JSONArray intentFeatures = null;
    /**
     * The constructor does not set this, so system apps are skipped unless the caller sets it to
     * true before execute.
     */
    public boolean includeSystemApps;
    /**
     * Count of installed apps taken in onPreExecute, used as the denominator of the progress text.
     */
    public int totalCount;
    /**
     * These four lists are filled on the background thread, one list per app at most, then sorted
     * in onPostExecute.
     */
    public final ArrayList<AppScanResult> safeResults = new ArrayList<>();
    public final ArrayList<AppScanResult> malwareResults = new ArrayList<>();
    public final ArrayList<AppScanResult> unknownResults = new ArrayList<>();
    public final ArrayList<AppScanResult> riskyResults = new ArrayList<>();
    /**
     * Filled in onPostExecute in the order malware, risky, unknown, safe.
     */
    public final ArrayList<AppScanResult> sortedResults = new ArrayList<>();

    /**
     * The caller must assign these view references before the task runs, because the UI callbacks
     * call get() on them without a null check.
     */
    public WeakReference<LottieAnimationView> animationView;
    public WeakReference<ImageView> iconView;
    public WeakReference<TextView> labelView;
    public WeakReference<TextView> progressText;

    /**
     * Counts every published app, including skipped system apps, because progress is published
     * before the skip check.
     */
    public int processedCount = 0;
    public ScanListener listener;

    /**
     * The context and activity are held weakly, so the running task does not keep them from being
     * collected.
     */
    public AppScanTask(Context context, Activity activity, ScanListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onPreExecute() {
        //lock orientation
        int currentOrientation = activityRef.get().getResources().getConfiguration().orientation;
        // Pinning the current orientation keeps a rotation from recreating the activity mid-scan;
        // any non-portrait value, including undefined, is pinned to landscape.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            activityRef.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activityRef.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        //Get the total number of
        // apps installed
        final List<ApplicationInfo> list = contextRef.get().getPackageManager().getInstalledApplications(0);
        // Flags of 0 are enough here because only the count is used.
        totalCount = list.size();
    }

    @Override
    public final Void doInBackground(Void... voids) {
        //Get the classifier model
        float[] features = new float[2000];
        try {
            final AssetFileDescriptor fileDescriptor = contextRef.get().getAssets().openFd("saved_model.tflite");
            final FileInputStream in = new FileInputStream(fileDescriptor.getFileDescriptor());
            final FileChannel fileChannel = in.getChannel();
            // openFd works only for an asset stored uncompressed in the APK; the start offset and
            // declared length locate it inside the package file, so mapping that slice yields just
            // the model bytes.
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
            model = new Interpreter(buffer);
            // The mapping stays valid once the stream, its channel and the descriptor are closed.
            in.close();
            fileDescriptor.close();

        }catch (Exception e){
            e.printStackTrace();
            // Without the model no app can be scored, so the scan ends as stopped.
            cancel(false);
            return null;
        }


        //Get system permissions
        try {
            String jsonPermissions = null;
            try {
                InputStream inputStream = contextRef.get().getAssets().open("features.json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                jsonPermissions = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Both feature lists come from one JSON object, under the keys permissions and
            // intents.
            JSONObject obj = new JSONObject(jsonPermissions);
            permissionFeatures = obj.getJSONArray("permissions");
            intentFeatures = obj.getJSONArray("intents");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Get the list of installed
        //packages and apps
        packageManager = contextRef.get().getApplicationContext().getPackageManager();
        // This list, not the one counted in onPreExecute, is the one iterated; an app's category
        // is decided by which result list it is added to.
        final List<ApplicationInfo> list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo p : list) {

            final String labelName = p.loadLabel(packageManager).toString();
            final String packageName = p.packageName;
            final String packageDir = p.publicSourceDir;
            // sysFlag keeps only the FLAG_SYSTEM bit, so it is either 0 or that flag's value.
            final int sysFlag = (p.flags & ApplicationInfo.FLAG_SYSTEM);

            final AppScanResult item = new AppScanResult(labelName, packageName, packageDir, sysFlag);

            //publish progress
            item.icon = p.loadIcon(packageManager);
            // Progress is published before the system-app check, so skipped apps still show their
            // label and icon and are counted.
            publishProgress(new ProgressItem(labelName, item.icon));

            //skip the system apps
            if ((p.flags & ApplicationInfo.FLAG_SYSTEM) == 1 && !includeSystemApps) {
                continue;
            }

            //Get permissions of this package
            final ArrayList<String> permissions;
            final ArrayList<String> intentActions;
            try {
                // Each call gets a context for the scanned package, so both helpers read that
                // package's manifest; if the package cannot be opened, the catch below leaves the
                // app out of every list.
                permissions = readPermissions(contextRef.get().createPackageContext(p.packageName, 0));
                intentActions = readIntentActions(contextRef.get().createPackageContext(p.packageName, 0));

                // An app declaring neither permissions nor actions is marked unknown without
                // running the model.
                if(permissions.size() == 0 && intentActions.size() == 0){
                    item.status = contextRef.get().getString(R.string.unknown);
                    unknownResults.add(item);
                    continue;
                }

                //create a feature vector for this app
                //if the app requests any of the features
                //then add it to list
                boolean hasPermission = false;
                // features is reused across apps, but every index in both written ranges is
                // reassigned each time, so no value from the previous app carries over. Example:
                // an app requesting only the permission at position 3 gets features[3] = 1 and 0
                // at every other written index.
                for (int i = 0; i < permissionFeatures.length(); i++) {
                    if(permissions.contains(permissionFeatures.optString(i))){
                        features[i] = 1.0f;
                        hasPermission = true;
                    }else {
                        features[i] = 0.0f;
                    }
                }

                //Now iterate through intents and add
                //to feature vector, starting at index 489
                for (int i = 0; i < intentFeatures.length(); i++) {
                    // Example: a match at intentFeatures position 5 sets features[494];
                    // hasPermission is set by intent matches as well as permissions.
                    if(intentActions.contains(intentFeatures.optString(i))){
                        features[i + 489] = 1.0f;
                        hasPermission = true;
                    }else {
                        features[i + 489] = 0.0f;
                    }
                }

                //Skip if app doesn't request
                //any of these permissions and actions
                if(!hasPermission){
                    // An app whose requested items all fall outside both feature lists is also
                    // marked unknown and not scored.
                    item.status = contextRef.get().getString(R.string.unknown);
                    unknownResults.add(item);
                    continue;
                }

                float score;
                // The model takes the whole 2000-float vector and writes its single output into
                // outs[0][0].
                final float[][] outs = new float[1][1];
                model.run(features, outs);

                score = outs[0][0];

                //Setup the item object
                item.prediction = score;
                // Only permissions are stored on the item; the intent actions are used just for
                // the vector.
                item.permissionList = permissions;

                // Example: a score of 0.8 is malware and 0.6 is risky, while exactly 0.5 is safe
                // because both tests are strict.
                if(score > 0.75){
                    item.status = contextRef.get().getString(R.string.malware);
                    malwareResults.add(item);
                }else if(score > 0.5){
                    item.status = contextRef.get().getString(R.string.risky);
                    riskyResults.add(item);
                }else {
                    item.status = contextRef.get().getString(R.string.safe);
                    safeResults.add(item);
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // A cancel() from the caller is seen here, after the current app is handled; apps that
            // reach continue above skip this check, so it happens at the next app that gets here.
            if (isCancelled())
                break;
        }

        // The interpreter is closed whether the loop ran to the end or broke on cancellation.
        model.close();
        return null;
    }

    // Returns all the permissions that the specified application
    // context has requested.
    public static ArrayList<String> readPermissions(Context context) {
        // Entries are collected in manifest order, so a permission declared twice appears twice.
        ArrayList<String> permissions = new ArrayList<>();
        try {
            // The package context is recreated and its APK path is added to that AssetManager
            // through addAssetPath, found by reflection; the returned cookie selects that APK when
            // the compiled AndroidManifest.xml is opened.
            final Context otherContext = context.createPackageContext(
                    context.getPackageName(), 0 );
            final AssetManager assets = otherContext.getAssets();
            final  Method addAssetPath =
                    assets.getClass().getMethod(
                            "addAssetPath", String.class );
            final int cookie = (Integer) addAssetPath.invoke( assets,
                    context.getPackageManager().getApplicationInfo( context.getPackageName(), 0).sourceDir );
            final XmlResourceParser parser = assets.openXmlResourceParser(
                    cookie, "AndroidManifest.xml" );
            // Walks every parser event up to END_DOCUMENT; each uses-permission start tag
            // contributes the value of any attribute whose name is name.
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                } else{
                    if(eventType == XmlPullParser.START_TAG &&
                            "uses-permission".equals(parser.getName())){
                        for (byte i = 0; i < parser.getAttributeCount(); i++) {
                            if(parser.getAttributeName(i).equals("name")){
                                permissions.add(parser.getAttributeValue(i));
                            }
                        }
                    }
                }
            }
            parser.close();
        } catch (XmlPullParserException e) {
            // Any failure is printed and the permissions gathered so far are returned, possibly
            // none; the caller treats an empty result as unknown only if the intent actions are
            // empty too.
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return permissions;
    }

    // Returns all the intent actions declared in the manifest
    // of the specified application context.
    public static ArrayList<String> readIntentActions(Context context) {
        // Loads the manifest the same way as readPermissions, but collects the name of every
        // action tag, whatever intent filter or component it belongs to.
        ArrayList<String> intents = new ArrayList<>();
        try {
            final Context otherContext = context.createPackageContext(
                    context.getPackageName(), 0 );
            final AssetManager assets = otherContext.getAssets();
            final  Method addAssetPath =
                    assets.getClass().getMethod(
                            "addAssetPath", String.class );
            final int cookie = (Integer) addAssetPath.invoke( assets,
                    context.getPackageManager().getApplicationInfo( context.getPackageName(), 0).sourceDir );
            final XmlResourceParser parser = assets.openXmlResourceParser(
                    cookie, "AndroidManifest.xml" );
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                } else{
                    if(eventType == XmlPullParser.START_TAG &&
                            "action".equals(parser.getName())){
                        for (byte i = 0; i < parser.getAttributeCount(); i++) {
                            if(parser.getAttributeName(i).equals("name")){
                                intents.add(parser.getAttributeValue(i));
                            }
                        }
                    }
                }
            }
            parser.close();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return intents;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        BitmapUtils.release();

        if(!isCancelled()){
            // The timestamp uses the default locale's date-time format and is saved under lastScan
            // for later display.
            final String dateString = DateFormat.getDateTimeInstance().format(new Date());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contextRef.get());
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("lastScan", dateString);
            editor.apply();

            //Sort each category
            Collections.sort(malwareResults, AppScanResult.COMPARATOR);
            Collections.sort(riskyResults, AppScanResult.COMPARATOR);
            Collections.sort(unknownResults, AppScanResult.COMPARATOR);
            Collections.sort(safeResults, AppScanResult.COMPARATOR);

            //Combine the results with malware
            //on top
            sortedResults.addAll(malwareResults);
            // The concatenation keeps each category's sorted order, and categories follow one
            // another, so every malware app comes before every risky one.
            sortedResults.addAll(riskyResults);
            sortedResults.addAll(unknownResults);
            sortedResults.addAll(safeResults);
            // allResults receives the same order minus the safe apps, appended to whatever it
            // already holds.
            allResults.addAll(malwareResults);
            allResults.addAll(riskyResults);
            allResults.addAll(unknownResults);

            // The listener is told of success before the animation stops.
            listener.onScanFinished(true);
            animationView.get().cancelAnimation();
        }
    }

    @Override
    public final void onCancelled() {
        // The listener gets false, and the static allResults is emptied so no partial results
        // remain.
        listener.onScanFinished(false);
        allResults.clear();
        animationView.get().cancelAnimation();
        super.onCancelled();
    }

    @Override
    public final void onProgressUpdate(ProgressItem... values) {
        super.onProgressUpdate(values);
        // Only the first item is used, since doInBackground publishes one item per call.
        labelView.get().setText(values[0].label);
        processedCount++;

        // A null icon leaves the image view unchanged for this app.
        if(values[0].icon != null) {
            ImageView view = iconView.get();
            Drawable icon = values[0].icon;
            Bitmap bitmap = null;
            try {
                //convert the icon to a bitmap
                if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                } else if (icon != null) {
                    if (icon.getIntrinsicWidth() > 0) {
                        icon.getIntrinsicHeight();
                    }
                    // Any drawable other than a BitmapDrawable with a bitmap is drawn onto the
                    // bitmap that BitmapUtils.resize returns for a 1x1 bitmap and 40, with the
                    // drawable's bounds stretched to that canvas.
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    if (bitmap != null) {
                        bitmap = BitmapUtils.resize(bitmap, 40);
                        Canvas canvas = new Canvas(bitmap);
                        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        icon.draw(canvas);
                    }
                }
            } catch (Exception e) {
                // If conversion fails, the bitmap reached so far, possibly null, is still set on
                // the view below.
                e.printStackTrace();
            }
            view.setImageBitmap(bitmap);
        }

        // Example: the twelfth update with 150 installed apps shows 12 / 150.
        progressText.get().setText(String.format("%s / %s", processedCount, totalCount));
    }

    /**
     * Receives true after a completed scan and false when the scan was cancelled.
     */
    public interface ScanListener{
        void onScanFinished(boolean finished);
    }
}
