/*
 * Holds file deletion and APK version helpers. deleteAllFiles walks a directory tree and deletes
 * each regular file, logging any it cannot delete, while every directory is left in place.
 * determineVersion reads an APK's versionName through PackageManager and compares it with the
 * running app's versionName from getVersionName.
 */
package com.BelvoNo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;

public class FileUtils {

    public static void deleteAllFiles(File file){

      // A missing path is skipped; a plain file passed in survives, since listFiles gives null for
      // it.
      if(file.exists()) {
          deleteFilesInFolder(file);
      }
    }

    private static void deleteFilesInFolder(File file){

        File[] files = file.listFiles();

        if (files!=null) {
            for(File f : files){

                if (f.isDirectory()) {

                    // The subdirectory is emptied but not removed, so the folder structure
                    // remains.
                    deleteFilesInFolder(f);//递归调用

                }else {

                    boolean delete_files = f.delete();

                    if (!delete_files) {

                        Log.i("FileUtils", "删除文件失败:"+f.getPath() );

                    }

                }

            }
        }
    }

    /*
     * 判断安装包版本是否与当前软件版本不同。
     */
    public static boolean determineVersion(Context context , String APK_PATH) {

        // Stays false when the archive cannot be parsed, so a missing or unreadable APK means no
        // update.
        boolean isUpdate = false; //是否更新

        // 获取PackageManager
        PackageManager packageManager = context.getPackageManager();
//        获取U盘的APK安装包信息
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(APK_PATH, PackageManager.GET_ACTIVITIES);

//        如果APK安装包的信息不为空
        if(packageArchiveInfo != null){

            String versionName = FileUtils.getVersionName(context);

            Log.i("当前软件版本===========>", versionName);


            String packageArchiveInfoVersion = packageArchiveInfo.versionName;

            Log.i("安装包版本===========>", packageArchiveInfoVersion);

//            如果当前软件的版本与APK的版本一致  则  不更新
            if(versionName.equals(packageArchiveInfoVersion)) {

                isUpdate = false;
            }else{

                isUpdate = true;

            }
        }
        return isUpdate;
    }

    /*
     * 到此这里获得了软件的版本号。
     */
    public static String getVersionName(Context centext) {
        PackageManager packagemanager = centext.getPackageManager();
        PackageInfo packinfo = null;

        try {
            packinfo = packagemanager.getPackageInfo(centext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packinfo.versionName;

    }
}
