package download;

/**
 * 版本更新页的回调接口
 * 
 */

public interface VersionControlCall {
	/**
	 * 成功下载后要做的事情
	 */
	public void downloadSuccess(String savePath);
	
	/**
	 * 下载失败后执行的方法
	 */
	public void downloadFailed(String failedLog);
}
