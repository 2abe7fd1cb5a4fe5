/*
 * Keeps one shared helper that checks connectivity and sends analytics counters. getInstance
 * creates it on the first call with that Context. post starts a background AsyncTask that sends
 * one form-encoded value to analyticURL and discards the reply. setAnalyticURL supplies the
 * address that post targets.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class Server {

    /**
     * Result of the most recent isNetworkAvailable call; false until one is made.
     */
    public boolean lastNetworkTest = false;

    private static Server server;
    private Context context;
    private String analyticURL = "";
    private postData postDataInstance;

    private Server(Context _context){
        context = _context;
    }
    /**
     * Only the first call's Context is kept; the arguments of later calls are ignored.
     */
    public static Server getInstance(Context context){
        if(server == null)
            server = new Server(context);
        return server;
    }
    public void setAnalyticURL(String s){
        analyticURL = s;
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as disconnected.
        lastNetworkTest = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        return lastNetworkTest;
    }
    public void post(String s1) {
        if(analyticURL!=""){
            // A fresh task for each call, since an AsyncTask runs only once; the field keeps only
            // the latest.
            postDataInstance = new postData();
            postDataInstance.execute(s1);
        }
    }
    private class postData extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... name) {
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
            // Sends name[0] as the only field, keyed by AppData.STRING_COUNTER_NAME.
            nameValuePairs.add(new BasicNameValuePair(AppData.STRING_COUNTER_NAME, name[0]));
            // Stays "fail" when any step throws; otherwise it is replaced by the status line.
            String result = "fail";
            HttpClient httpclient = new DefaultHttpClient();
            try{
                HttpPost httppost = new HttpPost(analyticURL);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                // Closing the content stream releases the response body before shutdown.
                entity.getContent().close();
                result = response.getStatusLine().toString();
            }catch (Exception e) {
            }finally {
                // Runs on success and failure alike, freeing this request's client connections.
                httpclient.getConnectionManager().shutdown();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }
}
