/*
 * Sends one form-encoded POST on AsyncTask's shared thread pool and hands the response body to the
 * listener on the UI thread, or null after any failure or non-200 status. doPost stores the
 * listener, parameters and URL before starting the task, so it is the entry point, and it works
 * once per instance because an AsyncTask cannot be executed twice.
 */
package com.seldenix.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 网络请求: 在后台线程发送UTF-8表单POST, 结果(失败时为null)在UI线程交给listener
 */
public class SdkHttpTask extends AsyncTask<Void, Void, String> {
	private static final int TIMEOUT_MILLIS = 15000;

	private SdkHttpListener listener;
	private ArrayList<NameValuePair> params;
	private String url;

	public SdkHttpTask(Context context) {
	}

	public void doPost(SdkHttpListener listener, ArrayList<NameValuePair> list, String url) {
		this.listener = listener;
		this.params = list;
		this.url = url;
		// THREAD_POOL_EXECUTOR lets several requests run side by side instead of queueing on the
		// serial executor.
		executeOnExecutor(THREAD_POOL_EXECUTOR);
	}

	@Override
	protected String doInBackground(Void... none) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair pair : params) {
				// The '&' goes only between pairs; a null value sends the encoded name alone, e.g.
				// a=1&flag.
				if (body.length() > 0) {
					body.append('&');
				}
				// URLEncoder escapes reserved characters and turns spaces into '+', as form
				// encoding expects.
				body.append(URLEncoder.encode(pair.getName(), "UTF-8"));
				if (pair.getValue() != null) {
					body.append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading may each wait up to 15 seconds, so a stalled server ends as a
			// timeout and returns null rather than blocking forever.
			conn.setConnectTimeout(TIMEOUT_MILLIS);
			conn.setReadTimeout(TIMEOUT_MILLIS);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Only 200 counts as success; any other status, including other 2xx codes, gives null
			// without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies in 4 KB chunks until read reports the end of the stream.
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			// Any exception, such as a bad URL, a timeout or an encoding error, becomes null, so
			// the listener sees every cause of failure the same way.
			return null;
		} finally {
			if (conn != null) {
				// Disconnecting in finally releases the connection on every path, the early null
				// return included.
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		listener.onResponse(result);
	}

	@Override
	protected void onCancelled() {
		// A cancelled task skips onPostExecute, so the listener hears about it only through
		// onCancelled.
		listener.onCancelled();
	}
}
