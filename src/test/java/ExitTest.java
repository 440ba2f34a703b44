/*
 * Checks both ways out of the frame, the exit button and a window-closing event. Each must start
 * the loader with the six -D values the frame was given. Leaving calls System.exit, so each way
 * runs this class's main in a fresh JVM with values 2 to 7. The test then waits for that JVM,
 * requires exit code 0 and looks for the line EnLoader prints into the shared output.
 */
import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

// Exit and window close hand the six parameters back to the loader and end the program
public class ExitTest {
	// run in a separate JVM: creates the frame as Mtesting1 does, then leaves it as args[0] says
	public static void main(String[] args) throws Exception {
		NewFrame f=new NewFrame();
		if (args[0].equals("close")) {
			f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
		} else {
			f.exitb.doClick();
		}
	}

	@Test
	public void exitandclosereturntotheloader() throws Exception {
		for (String way : new String[] {"exit", "close"}) {
			String java=System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
			// Under Surefire this property holds the test classes as well; otherwise the JVM's own
			// class path is used.
			String cp=System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
			Process p=new ProcessBuilder(java, "-cp", cp, "-Dlvl=2", "-Dcase=3", "-Dpage=4", "-Dchoice=5",
					"-DfromwhereLoader=6", "-Dusr=7", "ExitTest", way).redirectErrorStream(true).start();
			// The timeout fails the test instead of hanging when leaving does not end the child.
			assertTrue(way, p.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue());
			// the output ends when the loader that shares it ends too
			String out=new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(way+": "+out, out.contains("Mtesting1 returned lvl=2 case=3 page=4 choice=5 fromwhereLoader=6 usr=7"));
		}
	}
}
