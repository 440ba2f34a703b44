/*
 * Starts the loader in a new JVM with this JVM's java binary and class path, passing the values as
 * -D system properties and the app's simple class name as its only argument, then ends this JVM.
 */
import java.io.File;

// Hands the six parameters back to the suite's loader and ends this program
public class AppLauncher {
	public static void returnToEnLoaderAndExit(Class<?> app, int level, int case1, int page, int choice,
			int fromwhereLoader, int userId) throws Exception {
		// the loader runs on this JVM's java and class path, its output on the same console
		String java=System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
		new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dlvl="+level, "-Dcase="+case1, "-Dpage="+page, "-Dchoice="+choice,
				"-DfromwhereLoader="+fromwhereLoader, "-Dusr="+userId,
				"EnLoader", app.getSimpleName()).inheritIO().start();
		// The loader process is started but not awaited, so it keeps running after this exit.
		System.exit(0);
	}
}
