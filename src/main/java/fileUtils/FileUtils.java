/*
 * Static file helpers that share no state. One copies a single file. Folder copy and delete go to
 * other classes. Two list a folder's files or subfolders. One posts a log file as an asynchronous
 * multipart upload and reports the outcome to a FileCall.
 */
package fileUtils;

import android.content.SharedPreferences;

import com.CS.FileMove;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUtils {

	/**
	 * Copies in 8192-byte chunks until read returns -1. Only the bytes read are written, so the
	 * last short chunk is not padded.
	 */
	public static void copyFile(File src, File dest) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dest);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
		} finally {
			// Both streams are closed in finally, even when a read or write throws.
			in.close();
			out.close();
		}
	}

	// 拷贝整个文件夹 (FileMove.copy does the copying)
	public static void copyFolder(File src, File dest) throws IOException {
		// Only an existing directory passes. A missing path or a plain file raises
		// FileNotFoundException before anything is copied.
		if (!src.isDirectory()) {
			throw new FileNotFoundException(src.getPath());
		}
		FileMove.copy(src.getPath(), dest.getPath());
	}

	public static void deleteAllFiles(File file) {
		com.BelvoNo.FileUtils.deleteAllFiles(file);
	}

	// 文件夹下所有文件的路径, null when path is no folder
	public static String[] getAllFilePath(String path) {
		// listFiles gives null when the path is not a directory or cannot be read, and the caller
		// gets that null rather than an empty array.
		File[] files = new File(path).listFiles();
		if (files == null) {
			return null;
		}
		List<String> paths = new ArrayList<String>();
		// Subfolders are skipped, and the order is whatever listFiles gives.
		for (File f : files) {
			if (f.isFile()) {
				paths.add(f.getPath());
			}
		}
		return paths.toArray(new String[0]);
	}

	// 文件夹下所有子文件夹的名字, sorted; null when path is no folder
	public static List<String> getAllFolderNames(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return null;
		}
		List<String> names = new ArrayList<String>();
		for (File f : files) {
			if (f.isDirectory()) {
				names.add(f.getName());
			}
		}
		// Natural String order, so "log10" sorts before "log2".
		java.util.Collections.sort(names);
		return names;
	}

	/**
	 * Posts filePath to url as multipart form (the machine code from the config prefs, folderName
	 * the log folder the file came from, the file as "Log") and reports whether the server
	 * answered code 200.
	 */
	public static void uploadFile(String filePath, String url, final FileCall call, SharedPreferences sharedPreferences,
			String folderName) {
		File file = new File(filePath);
		// MachineCode is an empty string when the prefs hold no "jiqixuliehao".
		RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("MachineCode", sharedPreferences.getString("jiqixuliehao", ""))
				.addFormDataPart("FileName", folderName)
				.addFormDataPart("Log", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
				.build();
		// enqueue returns at once, so the outcome is not known when uploadFile returns.
		new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call c, IOException e) {
				call.uploadFail();
			}

			@Override
			public void onResponse(Call c, Response response) throws IOException {
				boolean ok = false;
				try {
					// A body that cannot be read or parsed counts as a failure, and a missing
					// "code" reads as 0. So {"code":200} succeeds, while an HTTP 200 carrying
					// {"code":500} or plain text fails.
					ok = JSON.parseObject(response.body().string()).getIntValue("code") == 200;
				} catch (Exception e) {
				}
				if (ok) {
					call.uploadSuccess();
				} else {
					call.uploadFail();
				}
			}
		});
	}
}
