// Start of the program; NewFrame reads the loader's -D parameters itself
public class Mtesting1 {
	public static void main(String[] args) {
		// Arguments are ignored, and the frame is not kept, so main returns as soon as it is
		// built.
		new NewFrame();
	}
}
