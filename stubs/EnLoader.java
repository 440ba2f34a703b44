// Stand-in for the suite's loader (menu program), which is not part of this project.
// It only prints the app that came back and the six parameters it was given, then ends.
public class EnLoader {
	public static void main(String[] args) {
		System.out.println("EnLoader: "+args[0]+" returned lvl="+System.getProperty("lvl")
				+" case="+System.getProperty("case")+" page="+System.getProperty("page")
				+" choice="+System.getProperty("choice")+" fromwhereLoader="+System.getProperty("fromwhereLoader")
				+" usr="+System.getProperty("usr"));
	}
}
