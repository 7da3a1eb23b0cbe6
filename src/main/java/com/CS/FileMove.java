/*
 * Copies the app's internal Log directory tree to a Log directory on external storage. When
 * CS.hasSdcard reports no card, it shows a dialog asking for one instead.
 */
package com.CS;

import android.content.Context;
import android.os.Environment;

import com.GarmeRex.GarmeRexActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拷贝文件类
 */
public class FileMove {
	private static String TAG="FileMove";


		/**
		 * Returns true whenever the card check passes. The result of copy is not used, so true
		 * does not mean every file was copied.
		 */
		public static boolean FileMoveDo(Context mcontext){
			boolean isok;
			String dbFilePath = mcontext.getFilesDir().getPath() + "/" + "Log";
			if(CS.hasSdcard()){
				File mFile= Environment.getExternalStorageDirectory();
				String path_sd = mFile.getPath();  //获取SD卡根目录路径
				String tofilePath=path_sd+"/"+"Log";
				FileMove.copy(dbFilePath,tofilePath);
				isok = true;
			}
			else{
				GarmeRexActivity.AlertDialogYes(mcontext,CS.gs_TitleName, "请插入SD卡，再进行操作！", "确定");
				isok = false;
			}
			return isok;
		}


	/**
	 * Copies each file under src into dest, creating dest when needed, and recurses into
	 * subdirectories with matching paths. A file of the same name in dest is overwritten. An error
	 * on one file is printed and the loop moves on to the next.
	 */
	public static  boolean copy(String src,String dest){
		File file1 = new File(src);
		File file2 = new File(dest);
		if(file1.exists()){
			// 源目录存在时，如目标文件夹不存在则新建
			if (!file2.exists()) {
				file2.mkdirs();
			}
			File[] flist = file1.listFiles();
			FileInputStream inputStream = null;
			FileOutputStream outputStream = null;

			// 遍历源文件中的每一个文件
			for (int x = 0; x < flist.length; x++) {

				// 普通文件的赋值操作
				if (flist[x].isFile()) {

					try {
						// 打开源文件的FileInputStream
						inputStream = new FileInputStream(flist[x]);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					try {
						File mFile2 = new File(dest+ "/" + flist[x].getName());
						outputStream = new FileOutputStream(mFile2);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						try {
							if (inputStream != null) {
								inputStream.close();
							}
						} catch (IOException e2) {
							e2.printStackTrace();
						}
						continue;
					}

					// Uses a 5 KB buffer. Each pass writes back only the length bytes that read
					// filled, so the last partial chunk is copied exactly.
					byte[] data = new byte[5 * 1024];
					int length = 0;
					// 将源文件中的数据读入data中，然后写入目标文件。
					try {
						while (true) {
							length = inputStream.read(data);
							if( length != -1){
								outputStream.write(data, 0, length);
							}else{
								break;
							}
						}
						inputStream.close();
						outputStream.flush();
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// 遍历每一个源文件，对于文件夹递归调用copy()进行拷贝。
				else {
					copy(src + "/" + flist[x].getName(),dest
							+ "/" + flist[x].getName());
				}

			}
		}
		else{
			return false;
		}
		return false;
	}
	
}
