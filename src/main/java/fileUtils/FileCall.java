/*
 * uploadFile calls exactly one of these per upload, from OkHttp's callback thread.
 */
package fileUtils;

/**
 * Callbacks for the outcome of FileUtils.uploadFile.
 */
public interface FileCall {
	void uploadSuccess();

	void uploadFail();
}
