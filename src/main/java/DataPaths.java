/*
 * Resolves a path against the working directory and creates its missing parent folders; the
 * absolute form gives even a bare file name a parent, so getParentFile is not null.
 */
import java.io.File;

// Data files, resolved against the working directory like the images under Files/Pic
public class DataPaths {
	// makes sure the file's folder exists, so the first write can create the file
	public static File getDataFile(String path) {
		File file=new File(path).getAbsoluteFile();
		file.getParentFile().mkdirs();
		return file;
	}
}
