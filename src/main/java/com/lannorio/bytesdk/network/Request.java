/*
 * Builds and sends one HTTP GET or POST from a URL, headers and parameters, and either returns the
 * raw body or parses it into a BaseObject model. Parameters become a key=value&... string, or
 * whatever an IEncryptStrategy returns, and go into the GET query or the POST form body. Each
 * failure along the way appends a labelled note to the shared errorMsg builder, which collectError
 * copies into the model with FAIL. The async variants run the same calls inside a Runnable handed
 * to ThreadPoolUtil and report through a callback. The setters return this, so configuration is
 * chained before an execute call.
 */
package com.lannorio.bytesdk.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Request {
    private static final  String TAG="bytesdk_network";
    private String                  mUrl;
    private IEncryptStrategy        mEncryptStrategy;
    private Map<String, Object>     mHeaders;
    private Map<String, Object>     mParams;
    /**
     * Collects error notes from every call on this Request and is never cleared, so a reused
     * Request carries earlier messages into later results and callbacks.
     */
    private StringBuilder  errorMsg=new StringBuilder();

    public Request(String url) {
        // An empty url is only noted here; the request still goes ahead and fails later inside the
        // execute call that builds the URL.
        if(TextUtils.isEmpty(url)){
            errorMsg.append("url is null; ");
        }
        mUrl = url;
        mHeaders = new HashMap<String, Object>();
        mParams = new HashMap<String, Object>();
    }

    public Request setmEncryptStrategy(IEncryptStrategy encryptStrategy) {
        this.mEncryptStrategy = encryptStrategy;
        return this;
    }

    public Request addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * Replaces the map itself, so later addParam or appendParams calls write into the caller's
     * map.
     */
    public Request setParams(Map<String, Object> params) {
        mParams = params;
        return this;
    }

    public Request appendParams(Map<String, String> params) {
        mParams.putAll(params);
        return this;
    }

    public Request addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    private String attachParamsToUrl(String url, Map<String, Object> params) {
        StringBuilder urlBuilder = new StringBuilder(url);
        // A "?" is added only if absent; when the url already has a query, an "&" separates the
        // parameters from it.
        if (urlBuilder.indexOf("?") == -1) urlBuilder.append("?");
        else if (!url.endsWith("?") && !url.endsWith("&")) urlBuilder.append("&");
        return urlBuilder.append(getParamsString(params)).toString();
    }

    private String getParamsString(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();

        // Without a strategy, keys are sent as given and only values are URL-encoded; null values
        // are dropped, and entries follow HashMap iteration order.
        if(mEncryptStrategy==null){
            for (Map.Entry<String, Object> keyvalue: params.entrySet()) {
                if(keyvalue.getValue()==null){
                    continue;
                }
                builder.append(keyvalue.getKey());
                builder.append("=");
                builder.append(URLEncoder.encode(keyvalue.getValue().toString()));
                builder.append("&");
            }

            // Drops the trailing &, e.g. {a="x y", b=null} gives a=x+y, and an empty map gives an
            // empty string.
            if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
        }else{
            try {
                // The strategy's return value is used as the whole string, for the GET query and
                // the POST body alike.
                builder.append(mEncryptStrategy.encrypt(params));
            }catch (Exception e){
                e.printStackTrace();
                // An encryption failure fails the request rather than sending no parameters.
                errorMsg.append("EncryptError:"+e.getMessage()+"; ");
                throw new IllegalStateException(e);
            }

        }

        return builder.toString();
    }

    private void addHeadersToConnection(HttpURLConnection conn, Map<String, Object> headers) {
        for (Map.Entry<String, Object> keyvalue: headers.entrySet()) {
            // setRequestProperty replaces any value already set for the key, so a caller's
            // Content-Type header overrides the default set in executeHttpPost; headers have to be
            // set before the connection opens.
            conn.setRequestProperty(keyvalue.getKey(), keyvalue.getValue().toString());
        }
    }
    /**
     * Returns the body, or null on any failure with the reason added to errorMsg; no status check
     * is made, but getInputStream throws for a status of 400 or more, which lands in the catch.
     */
    public String executeHttpGet() {
        HttpURLConnection conn = null;
        InputStreamReader in = null;
        String queryResult = null;
        try {
            Log.d(TAG,"start Get URL:"+mUrl);
            // Parameters are encoded before any connection is opened, so an encryption failure is
            // caught below without network traffic.
            String url = attachParamsToUrl(mUrl, mParams);
            Log.d(TAG,"after attach params:"+url);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            addHeadersToConnection(conn, mHeaders);
            // The timeouts still take effect here because the connection is only opened by
            // getInputStream.
            conn.setConnectTimeout(NetConfig.DEFAULT_CONNECT_TIMEOUT);
            conn.setReadTimeout(NetConfig.DEFAULT_READ_TIMEOUT);
            in = new InputStreamReader(conn.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(in);
            StringBuilder strBuilder = new StringBuilder();
            String line = null;
            // readLine strips line breaks, so a multi-line body comes back as one joined string.
            while ((line = bufferedReader.readLine()) != null) {
                strBuilder.append(line);
            }
            queryResult = strBuilder.toString();
            Log.d(TAG," result:"+queryResult);
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg.append("GetRequestError:"+e.getMessage()+"; ");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if(in!=null){
                try {
                    in.close();
                }catch (IOException e){
                    e.printStackTrace();
                    errorMsg.append("IOError:"+e.getMessage()+"; ");
                }
            }
        }
        return queryResult;
    }

    /**
     * As with GET, only a 200 body is returned; any other status yields null.
     */
    public String executeHttpPost(){
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        String queryResult = null;
        int responseCode = -1;
        try {
            Log.d(TAG,"start post URL:"+mUrl);
            URL url = new URL(mUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            addHeadersToConnection(conn, mHeaders);
            // The body is built before connect, so an encryption failure is caught below before
            // anything is sent.
            String content= getParamsString(mParams);
            Log.d(TAG,"content is: "+content);
            conn.connect();
            DataOutputStream dataOutputStream = new DataOutputStream(conn.getOutputStream());
            BufferedWriter bufferedWriter=new BufferedWriter(new OutputStreamWriter(dataOutputStream,"UTF-8"));
            bufferedWriter.write(content);
            bufferedWriter.flush();
            bufferedWriter.close();
            dataOutputStream.flush();
            dataOutputStream.close();
            // Asking for the status after the body is written and closed sends the request and
            // waits for the response.
            responseCode = conn.getResponseCode();
            Log.d(TAG,"responseCode:"+responseCode);
            if(responseCode== HttpURLConnection.HTTP_OK){
                reader=new BufferedReader((new InputStreamReader(conn.getInputStream())));
            }else{
                // A non-200 body is read from the error stream only to be logged; the note
                // appended here has no trailing separator.
                reader=new BufferedReader((new InputStreamReader(conn.getErrorStream())));
                errorMsg.append("respondsCode:"+responseCode);
            }

            StringBuilder stringBuilder= new StringBuilder();
            String line=null;
            while((line=reader.readLine())!=null){
                stringBuilder.append(line);
            }
            queryResult=responseCode== HttpURLConnection.HTTP_OK?stringBuilder.toString():null;
            Log.d(TAG,"result:"+stringBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg.append("PostRequestError:"+e.getMessage()+"; ");
        }finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                    errorMsg.append("IOError:"+e.getMessage()+"; ");
                }
            }

            if (conn != null) {
                conn.disconnect();
            }
        }
        return queryResult;
    }


    /**
     * Both overloads route the plain call through executeHttp and return the same paradigm
     * instance, either filled or marked FAIL; null comes back only when paradigm is null.
     */
    public <T extends BaseObject> T executeHttpGet(T paradigm) {
        return executeHttp(paradigm, new RequestMethod() {
            @Override
            public String request() {
                return executeHttpGet();
            }
        });
    }
    public <T extends BaseObject> T executeHttpPost(T paradigm) {
        return executeHttp(paradigm, new RequestMethod() {
            @Override
            public String request() {
                return executeHttpPost();
            }
        });
    }

    /**
     * A null paradigm gives null, a null body goes to collectError, and otherwise the body is
     * parsed into paradigm.
     */
    private  <T extends BaseObject> T executeHttp(T paradigm, RequestMethod requestMethod) {
        try {

            if(paradigm==null){
                errorMsg.append("Error: paradigm object is null; ");
                return null;
            }

            String queryResult = requestMethod.request();

            if(queryResult==null){
                return collectError(paradigm);
            }

            // A body that is not a JSON object lands in the catch and is marked FAIL; a parsed one
            // is SUCCESS unless the model's own parasJson sets errorCode.
            JSONObject jo = new JSONObject(queryResult);
            // Set before parsing because a subclass's parasJson run never reads errorCode from the
            // JSON, so this value normally stands.
            paradigm.errorCode=NetErrorCode.SUCCESS;
            paradigm.parasJson(jo);
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg.append("DateParserError:"+e.getMessage()+"; ");
            if(paradigm!=null){
                return collectError(paradigm);
            }
        }
        return paradigm;
    }

    /**
     * Copies the whole accumulated errorMsg, including notes from earlier calls, into the model.
     */
    private  <T extends BaseObject> T collectError(T paradigm) {
        paradigm.errorCode=NetErrorCode.FAIL;
        paradigm.errorMsg=errorMsg.toString();
        Log.d(TAG,"error:"+errorMsg);
        return paradigm;
    }

    /**
     * Lets executeHttp run either the GET or the POST call without knowing which one it is.
     */
    private interface RequestMethod {
         String request();
    }


    /**
     * A null callback returns at once and no request is sent; otherwise the POST and the callback
     * both run inside the Runnable, so onFinished is called on whatever thread ThreadPoolUtil runs
     * it on.
     */
    public <T extends BaseObject> void executeHttpPostAsync(final HttpCallback<T> callback, final T object) {
        if (callback == null)
            return;
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                T result = executeHttpPost(object);
                // result is null only when object was null.
                if(result!=null){
                    // Success is judged only by errorCode differing from FAIL.
                    if(result.errorCode==NetErrorCode.FAIL){
                        callback.onFinished(NetErrorCode.FAIL, result);
                    }else {
                        callback.onFinished(NetErrorCode.SUCCESS,result);
                    }
                }else{
                    callback.onFinished(NetErrorCode.FAIL, null);
                }
            }
        });
    }

    /**
     * Same flow as the typed POST variant but using executeHttpGet; only SUCCESS or FAIL is ever
     * passed as errCode.
     */
    public <T extends BaseObject> void executeHttpGetAsync(final HttpCallback<T> callback, final T object) {
        if (callback == null)
            return;
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                T result = executeHttpGet(object);
                if(result!=null){
                    if(result.errorCode==NetErrorCode.FAIL){
                        callback.onFinished(NetErrorCode.FAIL, result);
                    }else {
                        callback.onFinished(NetErrorCode.SUCCESS,result);
                    }
                }else{
                    callback.onFinished(NetErrorCode.FAIL, null);
                }
            }
        });
    }

    /**
     * On failure the data argument is the accumulated errorMsg text, not a response body.
     */
    public void executeHttpGetAsync(final HttpStringCallback callback) {
        if (callback == null)
            return;
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String result = executeHttpGet();
                // An empty body is treated as failure.
                if(!TextUtils.isEmpty(result)){
                    callback.onFinished(NetErrorCode.SUCCESS,result);
                }else{
                    callback.onFinished(NetErrorCode.FAIL, errorMsg.toString());
                }
            }
        });
    }

    /**
     * Any non-200 status makes result null, so it is reported as FAIL with the errorMsg text.
     */
    public void executeHttpPostAsync(final HttpStringCallback callback) {
        if (callback == null)
            return;
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String result = executeHttpPost();
                if(!TextUtils.isEmpty(result)){
                    callback.onFinished(NetErrorCode.SUCCESS,result);
                }else{
                    callback.onFinished(NetErrorCode.FAIL, errorMsg.toString());
                }
            }
        });
    }

}
