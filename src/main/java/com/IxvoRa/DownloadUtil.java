/*
 * Streams an HTTP response body to a file with okhttp and reports progress, success or failure to
 * a listener. One shared client, reached through get(), serves all downloads.
 */
package com.IxvoRa;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file in the background with okhttp and reports progress in percent.
 */
public class DownloadUtil {
	private static DownloadUtil downloadUtil;
	private final OkHttpClient okHttpClient = new OkHttpClient();

	public static synchronized DownloadUtil get() {
		if (downloadUtil == null) {
			downloadUtil = new DownloadUtil();
		}
		return downloadUtil;
	}

	public void download(String url, final String saveFile, final OnDownloadListener listener) {
		// enqueue returns at once. The callbacks, and so the listener's methods, run on okhttp's
		// worker thread, not the caller's.
		okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				listener.onDownloadFailed();
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					// A status that is not a success goes to the catch, so the listener hears only
					// onDownloadFailed.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					long total = response.body().contentLength();
					InputStream in = response.body().byteStream();
					OutputStream out = new FileOutputStream(saveFile);
					byte[] buf = new byte[4096];
					long sum = 0;
					int len;
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
						sum += len;
						// The length is -1 when the server sends none, and then no progress is
						// reported. With 8192 bytes in total, 2048 read gives 25.
						if (total > 0) {
							listener.onDownloading((int) (sum * 100 / total));
						}
					}
					out.close();
					in.close();
					// Success is reported only after both streams are closed.
					listener.onDownloadSuccess();
				} catch (Exception e) {
					e.printStackTrace();
					listener.onDownloadFailed();
				}
			}
		});
	}

	public interface OnDownloadListener {
		void onDownloadSuccess();

		void onDownloading(int progress);

		void onDownloadFailed();
	}
}
