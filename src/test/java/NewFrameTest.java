/*
 * Drives one NewFrame per test on the Swing event thread. Buttons are pressed with doClick and
 * clickable labels through their mouse listeners; the tests then assert on texts, icons, placement
 * and public fields. Each test starts with no history file for user 9901 and may write records
 * first. Some tests call the drawing and text methods directly to pin their rules with fixed
 * numbers. Teardown disposes the frame and removes what the test left on disk.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The jobs of the program, through the frame that Mtesting1 creates, and the rules they rest on
public class NewFrameTest {
	static final File dir=new File("Files/MData1");
	/**
	 * History file of user 9901, the id handed to the frame through the usr property in start.
	 */
	static final File file=new File(dir, "history9901.txt");
	/**
	 * Whether the folder existed before the test; end deletes it only when the test made it, and
	 * File.delete removes only an empty folder.
	 */
	boolean hadDir;
	NewFrame f;

	@Before
	public void start() throws Exception {
		hadDir=dir.exists();
		// A file left by an earlier run would change what the history and END tests read.
		file.delete();
		// Set before the frame is built, so the frame picks up user 9901.
		System.setProperty("usr", "9901");
		edt(() -> f=new NewFrame());
	}

	@After
	public void end() throws Exception {
		edt(() -> f.dispose());
		file.delete();
		if (!hadDir) {dir.delete();}
	}

	/**
	 * Like Runnable, but allowed to throw checked exceptions such as IOException from Files.
	 */
	interface Step {void run() throws Exception;}

	/**
	 * Runs the step on the event thread and waits for it. A checked exception is caught there,
	 * kept in the one-element array because a lambda cannot assign a local, and rethrown on the
	 * test thread. An Error such as a failed assert escapes the lambda and reaches the caller
	 * wrapped in InvocationTargetException.
	 */
	static void edt(Step s) throws Exception {
		Exception[] thrown=new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {s.run();} catch (Exception e) {thrown[0]=e;}
		});
		if (thrown[0]!=null) {throw thrown[0];}
	}

	// a click through the listeners the frame registered on the label
	static void click(JLabel l) throws Exception {
		edt(() -> {
			// mouseClicked is called directly, so Swing never checks whether the label is enabled;
			// any refusal must come from the frame's own state. The event is one click at (1,1).
			for (MouseListener m : l.getMouseListeners()) {
				m.mouseClicked(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
		});
	}

	/**
	 * A component counts as shown when it sits at x 0 or more with nonzero width; visibility flags
	 * are not consulted, so hiding is judged by bounds alone.
	 */
	static boolean shown(java.awt.Component c) {
		return c.getX()>=0 && c.getWidth()>0;
	}

	void records(int count) throws Exception {
		StringBuilder sb=new StringBuilder();
		// Each line is date,successes,seconds: record ii has day ii, ii successes and 30+ii
		// seconds, so with 13 records the seventh of the newest ten is record 10, with 40 s.
		for (int ii=1;ii<=count;ii++) {sb.append(String.format("%02d-01-2026,%d,%d\n", ii, ii, 30+ii));}
		dir.mkdirs();
		Files.writeString(file.toPath(), sb.toString());
	}

	void playandgo() throws Exception {
		// The first play of a frame shows the instructions; go closes them and lays out the 16
		// exercises.
		edt(() -> {f.playb.doClick(); f.gob.doClick();});
	}

	// answers all 16 in order, the first `correct` right and the others wrong, then END
	void answerandend(int correct) throws Exception {
		for (int ii=1;ii<17;ii++) {
			// A wrong answer is (result+1)%11, always another value from 0 to 10 with a number
			// label of its own; result 10 gives 0. Clicking in order fills cells 1 to 16, because
			// each number goes to the lowest unanswered cell.
			click(f.textbuttonLabel[ii<=correct ? f.theRezult[ii] : (f.theRezult[ii]+1)%11]);
		}
		edt(() -> f.theendb.doClick());
	}

	@Test
	public void startshowsthestartscreen() throws Exception {
		// The frame from start is dropped so that Mtesting1's frame is the displayable one found;
		// keeping it in f lets end dispose it.
		edt(() -> f.dispose());
		edt(() -> Mtesting1.main(new String[0]));
		edt(() -> {
			for (Frame fr : Frame.getFrames()) {if (fr.isDisplayable()) {f=(NewFrame) fr;}}
			assertEquals(f.screenW, f.getWidth());
			// Height follows a 1366 by 768 shape scaled by 0.96; width 1366 gives 768*0.96 =
			// 737.28, and the delta of 2 absorbs the integer division and rounding.
			assertEquals(f.screenW*768/1366*0.96, f.screenH, 2);
			assertEquals("ADDITION NUMBERS WITH", f.infoLabel1.getText());
			assertEquals("RESULT UP TO 10", f.infoLabel2.getText());
			assertTrue(shown(f.infoLabel1) && shown(f.playb) && shown(f.exitb));
			assertTrue(f.playb.isEnabled() && f.exitb.isEnabled());
			assertEquals("HISTORY", f.historyb.getText());
			assertEquals("CLEAR HISTORY", f.newhistoryb.getText());
			assertTrue(shown(f.historyb) && shown(f.newhistoryb));
		});
	}

	@Test
	public void historyshowsthenewestten() throws Exception {
		records(12);
		// A 13th record after the twelve, with 15 successes and 95 seconds.
		Files.writeString(file.toPath(), "01-12-2026,15,95\n", java.nio.file.StandardOpenOption.APPEND);
		edt(() -> f.historyb.doClick());
		assertEquals("date", f.explainLabel[1].getText());
		assertEquals("succ.in 16 exercises", f.explainLabel[2].getText());
		// 13 records: rows show records 4-13, the newest last
		assertEquals("04-01-2026", f.texthistoryLabel[1][1].getText());
		assertEquals("40 s.", f.texthistoryLabel[7][3].getText());
		assertEquals("01-12-2026", f.texthistoryLabel[10][1].getText());
		assertEquals("15", f.texthistoryLabel[10][2].getText());
		// 95 seconds is 1 minute and 35 seconds in the short form, with two spaces after the 1.
		assertEquals("1  m. and 35 s.", f.texthistoryLabel[10][3].getText());
		assertTrue(shown(f.historyLabel[10][3]) && shown(f.uparrowLabel) && shown(f.downarrowLabel));
		// The newest record already sits on the last row, so up is disabled and down, toward older
		// records, is enabled.
		assertFalse(f.uparrowLabel.isEnabled());
		assertTrue(f.downarrowLabel.isEnabled());
	}

	@Test
	public void historyarrowsscrolluptothefirstandlastrecord() throws Exception {
		records(12);
		edt(() -> f.historyb.doClick());
		// down moves toward older records and stops at the first
		for (int ii=0;ii<3;ii++) {click(f.downarrowLabel);}
		// Twelve records allow two moves from records 3-12 down to 1-10; the third click is
		// ignored rather than moving past the first record.
		assertEquals("01-01-2026", f.texthistoryLabel[1][1].getText());
		assertEquals("10-01-2026", f.texthistoryLabel[10][1].getText());
		assertFalse(f.downarrowLabel.isEnabled());
		assertTrue(f.uparrowLabel.isEnabled());
		// up moves toward newer records and stops at the last
		for (int ii=0;ii<3;ii++) {click(f.uparrowLabel);}
		// Two of the three clicks bring back records 3-12, and the last is ignored.
		assertEquals("03-01-2026", f.texthistoryLabel[1][1].getText());
		assertEquals("12-01-2026", f.texthistoryLabel[10][1].getText());
		assertFalse(f.uparrowLabel.isEnabled());
	}

	@Test
	public void historyoftenorfewerhasnoarrows() throws Exception {
		records(3);
		edt(() -> f.historyb.doClick());
		// With three records only rows 1-3 are filled, the newest on row 3; later rows stay
		// hidden, and so do both arrows.
		assertEquals("03-01-2026", f.texthistoryLabel[3][1].getText());
		assertTrue(shown(f.historyLabel[3][1]));
		assertFalse(shown(f.historyLabel[4][1]));
		assertFalse(shown(f.uparrowLabel) || shown(f.downarrowLabel));
	}

	@Test
	public void clearhistoryemptiesthefile() throws Exception {
		records(4);
		edt(() -> {f.historyb.doClick(); f.newhistoryb.doClick();});
		// Clearing empties the file instead of deleting it, and hides the rows the history view
		// had shown.
		assertEquals(0, file.length());
		assertFalse(shown(f.historyLabel[1][1]) || shown(f.texthistoryLabel[1][1]));
	}

	@Test
	public void playshowsinstructionsthenexercises() throws Exception {
		edt(() -> f.playb.doClick());
		// The set is drawn when play is pressed, before go.
		assertEquals(16, f.allexercises);
		assertEquals("These instructions are presented only  the first time.", f.lineLabel[1].getText());
		assertTrue(shown(f.gob) && f.gob.isEnabled());
		assertFalse(shown(f.operationPanelLabel[1]));
		edt(() -> f.gob.doClick());
		assertFalse(shown(f.instructionsLabel) || shown(f.gob));
		for (int ii=1;ii<17;ii++) {
			assertTrue(shown(f.operationPanelLabel[ii]) && shown(f.answerLabel[ii][1]));
			assertEquals(Integer.toString(f.number[ii][1]), f.textnumberLabel[ii][1].getText());
			assertEquals(Integer.toString(f.number[ii][2]), f.textnumberLabel[ii][2].getText());
		}
		// exercise 9 heads the right column
		assertEquals(f.operationPanelLabel[1].getY(), f.operationPanelLabel[9].getY());
		// After go the first answer cell is green, marking where the next number goes; the others
		// have the plain icon.
		assertSame(f.IconG, f.answerLabel[1][1].getIcon());
		assertSame(f.IconO, f.answerLabel[2][1].getIcon());
		assertTrue(f.time1>0 && f.issolving);
	}

	@Test
	public void numbersfillthegreencellandaclickedanswerisredone() throws Exception {
		playandgo();
		click(f.textbuttonLabel[3]);
		click(f.textbuttonLabel[10]);
		// Numbers 3 and 10 filled cells 1 and 2, so cell 3 is green now.
		assertEquals("3", f.textnumberLabel[1][3].getText());
		assertEquals("10", f.textnumberLabel[2][3].getText());
		assertSame(f.IconG, f.answerLabel[3][1].getIcon());
		// a clicked answer is cleared and becomes the green cell
		click(f.textnumberLabel[1][3]);
		assertEquals("", f.textnumberLabel[1][3].getText());
		assertSame(f.IconG, f.answerLabel[1][1].getIcon());
		// Only one cell is green at a time, so cell 3 goes back to the plain icon.
		assertSame(f.IconO, f.answerLabel[3][1].getIcon());
		click(f.textbuttonLabel[4]);
		assertEquals("4", f.textnumberLabel[1][3].getText());
		// The clicked number is stored in theAnswer as well as shown.
		assertEquals(4, f.theAnswer[1]);
		// the next green cell is the lowest unanswered one
		assertSame(f.IconG, f.answerLabel[3][1].getIcon());
	}

	@Test
	public void nextfreecellisthelowestunansweredor17() throws Exception {
		// With cells 1, 2 and 4 answered the scan stops at 3; with all 16 answered it gives 17,
		// one past the last cell. Called off the event thread, as it only uses fields.
		f.isgivenanswer[1]=true; f.isgivenanswer[2]=true; f.isgivenanswer[4]=true;
		f.findthenextfreeposition();
		assertEquals(3, f.postowrite);
		Arrays.fill(f.isgivenanswer, 1, 17, true);
		f.findthenextfreeposition();
		assertEquals(17, f.postowrite);
	}

	@Test
	public void greyednumberstakenoclicks() throws Exception {
		// before go: no answer cell yet
		edt(() -> f.playb.doClick());
		click(f.textbuttonLabel[5]);
		// Had this click filled a cell, every later click would land one cell further on, and cell
		// 16 would not hold the wrong answer checked below.
		edt(() -> f.gob.doClick());
		answerandend(15);
		edt(() -> f.exithelpb.doClick());
		// after END a number changes nothing and a red answer still opens its help
		click(f.textbuttonLabel[5]);
		assertFalse(f.issolving);
		// Cell 16 still holds the wrong answer from answerandend, not 5.
		assertEquals(Integer.toString((f.theRezult[16]+1)%11), f.textnumberLabel[16][3].getText());
		click(f.textnumberLabel[16][3]);
		assertTrue(shown(f.numberlineLabel) && shown(f.go2b));
	}

	@Test
	public void instructionsopenandclose() throws Exception {
		playandgo();
		edt(() -> f.instructions1b.doClick());
		assertTrue(shown(f.instructionsLabel) && shown(f.exithelpb));
		assertEquals("If you want to correct an answer, click on it and it will change to  green. ", f.lineLabel[1].getText());
		// While the instructions are open during solving, END is disabled until they are closed.
		assertFalse(f.theendb.isEnabled());
		edt(() -> f.exithelpb.doClick());
		assertFalse(shown(f.instructionsLabel) || shown(f.lineLabel[1]));
		assertTrue(f.theendb.isEnabled() && f.instructions1b.isEnabled());
	}

	@Test
	public void endscoresmarkswrongandaddstohistory() throws Exception {
		records(1);
		playandgo();
		answerandend(12);
		assertEquals("You have 12 correct answers in 16 exercises", f.lineLabel[1].getText());
		assertTrue(f.lineLabel[2].getText().startsWith("time you needed "));
		// Twelve correct earns one star; sixteen earns two and ten none, as the stars test shows.
		assertTrue(shown(f.starLabel[1]));
		assertFalse(shown(f.starLabel[2]));
		// A right answer keeps the plain icon and gets no correction label; wrong ones turn red
		// and show the right sum in column 4.
		assertSame(f.IconO, f.answerLabel[12][1].getIcon());
		assertFalse(shown(f.textnumberLabel[12][4]));
		for (int ii=13;ii<17;ii++) {
			assertSame(f.IconR, f.answerLabel[ii][1].getIcon());
			assertEquals(Integer.toString(f.theRezult[ii]), f.textnumberLabel[ii][4].getText());
			assertTrue(shown(f.textnumberLabel[ii][4]));
		}
		// the right sum sits 80 beside the answer cell of its column
		assertEquals((int) (1110*f.xpixel), f.textnumberLabel[13][4].getX());
		// The earlier record stays first, and END appends one line with the date, the 12 successes
		// and the seconds taken.
		List<String> lines=Files.readAllLines(file.toPath());
		assertEquals(2, lines.size());
		assertEquals("01-01-2026,1,31", lines.get(0));
		assertTrue(lines.get(1), lines.get(1).matches("\\d\\d-\\d\\d-\\d{4},12,\\d+"));
	}

	@Test
	public void endshowstheresultswhenthehistorycannotbewritten() throws Exception {
		dir.mkdirs();
		file.mkdir();  // a folder where the history file should be
		playandgo();
		answerandend(16);
		// The results still appear though writing the history fails; end's file.delete removes the
		// empty folder again.
		assertEquals("You have 16 correct answers in 16 exercises", f.lineLabel[1].getText());
	}

	@Test
	public void starsandhintsfollowthesuccesses() throws Exception {
		playandgo();
		answerandend(16);
		// a new user's file and folder are made at the first END
		assertEquals(1, Files.readAllLines(file.toPath()).size());
		// All 16 right gives both stars and no hint line.
		assertTrue(shown(f.starLabel[1]) && shown(f.starLabel[2]));
		assertFalse(shown(f.lineLabel[3]));
		// A second play skips the instructions, so answerandend can start at once.
		edt(() -> {f.exithelpb.doClick(); f.playb.doClick();});
		answerandend(10);
		assertFalse(shown(f.starLabel[1]) || shown(f.starLabel[2]));
		assertEquals("If you want to see a way you could work, click on a wrong red answer.", f.lineLabel[3].getText());
		assertTrue(shown(f.lineLabel[3]));
	}

	@Test
	public void timetexts() throws Exception {
		// 125 s reads as 2 minutes and 5 seconds in plural; 61 s uses singular forms with padding;
		// under a minute the minute part is dropped and a space leads. The exact spacing is part
		// of the expected text.
		f.theSeconds=125;
		f.definetext(3);
		assertEquals("time you needed 2 minutes and 5 seconds", f.textofline[2]);
		f.theSeconds=61;
		f.definetext(3);
		assertEquals("time you needed 1  minute and  1 second", f.textofline[2]);
		f.theSeconds=40;
		f.definetext(3);
		assertEquals("time you needed  40 seconds", f.textofline[2]);
		// makesttime turns sec[1..allrecords] into the short form the history rows show: 95 gives
		// 1 m. and 35 s., 40 gives only 40 s.
		f.allrecords=2; f.sec[1]=95; f.sec[2]=40;
		f.makesttime();
		assertEquals("1  m. and 35 s.", f.sttime[1]);
		assertEquals("40 s.", f.sttime[2]);
	}

	// plays a set whose exercise 16 is a+b, answered wrong, ends and opens its help
	void helpfor(int a, int b) throws Exception {
		edt(() -> {
			f.playb.doClick();
			// Set after play has drawn the set and before go shows it; theRezult must match, since
			// answerandend derives the wrong answer from it.
			f.number[16][1]=a; f.number[16][2]=b; f.theRezult[16]=a+b;
			f.gob.doClick();
		});
		answerandend(15);
		// A click on the red answer of exercise 16 opens its help.
		click(f.textnumberLabel[16][3]);
	}

	void go() throws Exception {
		edt(() -> f.go2b.doClick());
	}

	@Test
	public void helpshowsthenumberlinestepbystep() throws Exception {
		helpfor(2, 5);
		assertTrue(shown(f.numberlineLabel) && shown(f.linenumberLabel[10]) && shown(f.go2b));
		assertEquals("2 + 5 = ", f.texthelpLabel[1].getText());
		// For 2+5 the steps are the sum, advice to swap since 2 is smaller, the arc to 5, two unit
		// steps and the closing line, after which go2b is disabled.
		go();
		assertEquals("It is better to do the addition:", f.texthelpLabel[2].getText());
		assertEquals("5 + 2 = ", f.texthelpLabel[3].getText());
		go();
		assertEquals("We go to 5", f.texthelpLabel[4].getText());
		assertEquals((int) (400*f.xpixel), f.arcLabel.getWidth());
		go();
		assertEquals("and then we move on  2 steps ahead", f.texthelpLabel[5].getText());
		// One unit arc per unit of the smaller number: two here, so the third stays hidden.
		assertTrue(shown(f.unitarcLabel[0]) && shown(f.unitarcLabel[1]));
		assertFalse(shown(f.unitarcLabel[2]));
		assertEquals((int) (710*f.xpixel), f.unitarcLabel[0].getX());
		go();
		assertEquals("The number we reach is the answer.", f.texthelpLabel[6].getText());
		assertFalse(f.go2b.isEnabled());
		edt(() -> f.exithelpb.doClick());
		// Closing the help hides the number line, the arc and every help text.
		assertFalse(shown(f.numberlineLabel) || shown(f.arcLabel) || shown(f.texthelpLabel[6]));
	}

	@Test
	public void helpskipsswapadviceandendsatzero() throws Exception {
		helpfor(4, 0);
		go();
		// no swap advice when the first number is larger: step 1 is the arc
		assertFalse(shown(f.texthelpLabel[2]));
		assertEquals("We go to 4", f.texthelpLabel[4].getText());
		go();
		// A second number of 0 ends the help right after the arc, with no unit arcs and go2b
		// disabled.
		assertEquals("and because the second number is 0, that's the answer", f.texthelpLabel[5].getText());
		assertFalse(shown(f.unitarcLabel[0]));
		assertFalse(f.go2b.isEnabled());
	}

	@Test
	public void homethenplayskipstheinstructions() throws Exception {
		playandgo();
		answerandend(16);
		edt(() -> {f.exithelpb.doClick(); f.homeb.doClick();});
		assertTrue(shown(f.infoLabel1) && shown(f.historyb) && f.playb.isEnabled());
		assertFalse(shown(f.homeb) || shown(f.theendb) || shown(f.operationPanelLabel[1]));
		edt(() -> f.playb.doClick());
		// Only the first play of a frame shows the instructions; later ones start solving at once
		// in stage 2, with answers, stars and corrections cleared.
		assertFalse(shown(f.instructionsLabel) || shown(f.gob));
		assertEquals(2, f.stage);
		assertTrue(shown(f.operationPanelLabel[16]) && f.issolving);
		assertSame(f.IconG, f.answerLabel[1][1].getIcon());
		assertEquals("", f.textnumberLabel[1][3].getText());
		assertFalse(shown(f.starLabel[1]) || shown(f.textnumberLabel[16][4]));
		// each play draws a new set
		String set=Arrays.deepToString(f.number);
		edt(() -> {f.homeb.doClick(); f.playb.doClick();});
		// Compared as text, so any changed operand counts as a new set.
		assertNotEquals(set, Arrays.deepToString(f.number));
	}

	@Test
	public void findacceptchoicekeepsitslimits() {
		// 6+5 gives 11, above the top result of 10.
		f.findacceptchoice(6, 5);
		assertFalse(f.acceptchoice);
		// an ordered pair only once, three exercises per result
		f.findacceptchoice(3, 4);
		f.findacceptchoice(3, 4);
		assertFalse(f.acceptchoice);
		// 4+3 is another ordered pair than 3+4; after 3+4, 4+3 and 2+5 result 7 has its three, so
		// 5+2 is refused.
		f.findacceptchoice(4, 3);
		f.findacceptchoice(2, 5);
		assertTrue(f.acceptchoice);
		f.findacceptchoice(5, 2);
		assertFalse(f.acceptchoice);
		// difficulty: 5+5 is 2, 9+1 is 1, 4+5 is 3
		f.findacceptchoice(5, 5);
		f.findacceptchoice(9, 1);
		f.findacceptchoice(4, 5);
		// difficulty is stored under the index of the accepted exercise: the three pairs accepted
		// before make these exercises 4 to 6, and refused calls take no index.
		assertArrayEquals(new int[] {2, 1, 3}, Arrays.copyOfRange(f.difficulty, 4, 7));
		// at most 7 of difficulty 2: 3+4 4+3 2+5 5+5 and three more
		f.findacceptchoice(3, 3);
		f.findacceptchoice(2, 4);
		f.findacceptchoice(4, 2);
		assertEquals(7, f.oflevel[2]);
		// 2+6 would be an eighth exercise of difficulty 2, so it is refused.
		f.findacceptchoice(2, 6);
		assertFalse(f.acceptchoice);
		// one operand 0 in the whole set, never 0+0
		f.findacceptchoice(0, 0);
		assertFalse(f.acceptchoice);
		f.findacceptchoice(2, 0);
		// 2+0 uses up the one zero, so 0+5 is refused.
		f.findacceptchoice(0, 5);
		assertFalse(f.acceptchoice);
		// two operands 1: 9+1 and one more
		f.findacceptchoice(1, 3);
		assertTrue(f.acceptchoice);
		f.findacceptchoice(1, 2);
		assertFalse(f.acceptchoice);
		// Eleven calls were accepted, and each adds one to allexercises.
		assertEquals(11, f.allexercises);
	}

	@Test(timeout=20000)
	public void everydrawreaches16exercisesunderthelimits() {
		// Each run draws a whole set with the frame's own method and checks every limit on it. The
		// timeout catches a draw that never reaches 16, and 5000 runs make a rare dead end likely
		// to show.
		for (int run=0;run<5000;run++) {
			f.defineexercise();
			assertEquals(16, f.allexercises);
			int zeros=0, ones=0;
			int[] perresult=new int[11];
			for (int ii=1;ii<17;ii++) {
				int a=f.number[ii][1], b=f.number[ii][2];
				// The sum is at least 1, so 0+0 never appears.
				assertTrue(a+b<=10 && a+b>0);
				assertEquals(a+b, f.theRezult[ii]);
				for (int jj=1;jj<ii;jj++) {assertFalse(a==f.number[jj][1] && b==f.number[jj][2]);}
				zeros+=(a==0?1:0)+(b==0?1:0);
				ones+=(a==1?1:0)+(b==1?1:0);
				perresult[a+b]++;
			}
			assertTrue(zeros<=1 && ones<=2);
			for (int r : perresult) {assertTrue(r<=3);}
			// oflevel is checked per run, so each draw must start its counters afresh.
			assertTrue(f.oflevel[1]<=6 && f.oflevel[2]<=7 && f.oflevel[3]<=7);
		}
	}
}
