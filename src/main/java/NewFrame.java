/*
 * Runs an addition quiz in a Swing window: sixteen random sums with results up to 10, answered by
 * clicking number tiles, then scored, timed and added to a per-user history text file. The
 * constructor reads launch parameters from system properties, scales all geometry from a 1366x768
 * design to the screen, loads scaled images and builds every label and button once under a null
 * layout, then shows the start screen. Screens switch by moving components to zero-size or
 * off-screen bounds rather than removing them. Shared fields such as stage, postowrite, issolving
 * and fromwhere carry state between actionPerformed, the inner mouse listener and the layout
 * methods. Play runs screenForPlay, imagesrun, defineexercise, then instructions on the first run
 * or writeexercises directly; the end button scores the answers and rewrites the history file
 * through HistoryData.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

/****************************************************/
//Creates the frame of the application
class NewFrame extends JFrame implements ActionListener
{	
	public static final String APP_ID = "Mtesting1";
	/**
	 * Shared reader whose readhistoryfile fills the record arrays stdate, succ and sec and the
	 * count allrecords that the history table and the end-of-test rewrite both use.
	 */
	public final HistoryData history=new HistoryData();
	// parameters from AppLauncher
	private final int level;
	private final int case1;
	private final int page;
	private final int choice;
	private final int fromwhereLoader;
	private final int userId;
	/**
	 * Relative history path built from the user id; HistoryData prefixes "Files/" and resolves it
	 * through DataPaths.getDataFile, so user 7 reads and writes "Files/MData1/history7.txt".
	 */
	String filenameSt;
	private Formatter output; //// object for writing the file

	/**
	 * Scratch counter field; the loops in this class use their own locals instead.
	 */
	int counter;
	/**
	 * Multipliers from design pixels of the 1366x768 layout to real screen pixels, set by
	 * adjustscreen; every size and position in the class goes through them.
	 */
	float xpixel,ypixel;
	/**
	 * xpos, ypos, xwidth, yheight are the outputs of findtheposition and xIconWidth, yIconHeight
	 * of findIconsizes; each call overwrites them, so they must be read before the next call.
	 */
	int fontSize,xpos,ypos,xwidth,yheight,xIconWidth,yIconHeight,screenW,screenH;
	/**
	 * Height-to-width ratio of the design screen, about 0.5622, used by adjustscreen to fit a 16:9
	 * frame on any screen.
	 */
	float ratio;
	
	public void readHistoryFile(){
		history.readhistoryfile();
	} 
	
	/**
	 * number[ii][1] and number[ii][2] are the two addends of exercise ii; only rows 1 to 16 and
	 * columns 1 and 2 are filled.
	 */
	int number[][]=new int[21][3]; 
	int theRezult[]=new int[21]; //// contains the result of the exercises
	int theAnswer[]=new int[21]; //// contains the answers given 
	int difficulty[]=new int[21]; //// defines the difficulty of   the exercises (1,2,3)
	int oflevel[]=new int[4]; //// counts the exercises of each difficulty
	/**
	 * Count of exercises accepted so far; it is also the index of the last filled row in number,
	 * theRezult and difficulty.
	 */
	int allexercises;
	/**
	 * Indexed by the sum 0 to 10; findacceptchoice refuses a new exercise once three already share
	 * its sum.
	 */
	int withRezult[] = new int[11]; //// counts the exercises with each result
	String textofline[] = new String[11]; //// contains the text to be written
	/**
	 * isgivenanswer[ii] marks exercise ii as answered; findthenextfreeposition scans it to pick
	 * the next green position.
	 */
	boolean acceptchoice, isgivenanswer[]=new boolean[21];
	/**
	 * issolving is true while answers can be entered; after the end button it is false, and a
	 * click on a wrong answer opens the number-line help instead of reopening the answer.
	 * firsttime makes only the first round show the long instructions.
	 */
	boolean issolving, firsttime;	
	/**
	 * Design-pixel y where givehelp writes its next explanation line; each step moves it down 40.
	 */
	int ycoordinate;
	int stage; //// stage of the application: 1-instructions,2-calculations,3-results
	String strDate; //// contains the date of answering the exercises
	/**
	 * theSuccesses counts answers equal to the result; theSeconds is the time between
	 * writeexercises and the end button.
	 */
	int theSuccesses,theSeconds;
    /**
     * History arrays are indexed from 1 to allrecords; readRecords doubles their length when a
     * file holds more lines than they fit.
     */
    String stdate[]=new String[1000];
    int succ[]= new int[1000];
    int sec[]=new int[1000];
    String sttime[]=new String [1000];
    /**
     * theFirst is the index of the record shown in the top row of the ten-row history table; the
     * arrow labels move it by one.
     */
    int allrecords,theFirst;
	
	/**
	 * Milliseconds at the start of the exercises and at the end button; their difference gives
	 * theSeconds.
	 */
	long time1,time2;
	/**
	 * Current step of the help walkthrough: reset to 0 when help opens and raised by one on each
	 * click of go2b.
	 */
	int gostep;
	/**
	 * thedigit[pos][1..2] holds the digits typed at a position, with -1 for an empty slot, and
	 * alldigits[pos] how many are filled; deletedigit works on them.
	 */
	int thedigit[][] = new int[16][3];
	int alldigits[]=new int[16];
	int digitsofcase[] = new int[16];
	/**
	 * fromwhere is 1 on the start screen and 2 on the play screen and decides what window closing
	 * does. postowrite is the exercise receiving the next answer, 1 to 16, or 17 when every
	 * exercise is answered.
	 */
	int fromwhere, postowrite;
	
	JButton playb, exitb, theendb, homeb, instructions1b, exithelpb, gob;
	JButton go2b, historyb, newhistoryb;
	ImageIcon uparrowIcon,downarrowIcon,starIcon,arcIcon, unitarcIcon;
	ImageIcon  linenumberIcon,IconO,IconW,IconR,IconG,IconY,theendIcon, blueIcon, greenIcon, redIcon, yellowIcon;
	ImageIcon lightblueIcon, pinkIcon, magentaIcon, aquaIcon;
	ImageIcon enterIcon,tickIcon,nottickIcon;
	ImageIcon byeIcon, exitinstructionsIcon, playIcon,homeIcon,instructionsIcon,instructionsIcon2;
	ImageIcon choiceIcon, equalIcon, plusIcon, numberlabelIcon, timesIcon, divideIcon;
	ImageIcon chooseIcon, baseIcon, goIcon, goIcon1;
	ImageIcon nullIconG, nullIconY, nullIconR, nullIconW, circleIcon,circleWIcon,circledotIcon;
	ImageIcon speakingIcon, notspeakingIcon, answersIcon;
	ImageIcon selectionIcon; 
	JLabel uparrowLabel,downarrowLabel, arcLabel, unitarcLabel[], starLabel[];
	JLabel linenumberLabel[], numberlinebaseLabel,numberlineLabel;
	JLabel verticallineLabel[], lineLabel[], instructionsLabel, operationPanelLabel[], numsuccessLabel[];
	JLabel textnumberLabel[][], texthistoryLabel[][],historyLabel [][],textplusLabel[];
	JLabel textequalLabel[];
	JLabel answerLabel[][], chooseLabel, textchooseLabel;
	JLabel choiceLabel[], selectionLabel, buttonLabel[], helpLabel[], texthelpLabel[];
	JLabel speakingLabel, notspeakingLabel, circle1Label, circle2Label, 
		answersPanelLabel1, answersPanelLabel2;
	JLabel textbuttonLabel[];
	JLabel opLabel,op2Label, explainLabel[], explainPanelLabel[],   explainLabel1; 
	JPanel explainPanel1;
	JLabel timesLabel, btimesLabel,infoLabel1,infoLabel2,numbersLabel[];
	JPanel textPanel, numberPanel[], numbersPanel[], explain2Panel;
	JLabel wallPanelLabel, floorPanelLabel, infoPanelLabel, backgroundPanelLabel;
	JLabel  historyPanelLabel, baseLabel, divisionPanelLabel;
	/**
	 * Text rebuilt by deletedigit for each position from its remaining digits.
	 */
	String stofposition[]= new String[16];
	boolean answerisgiven,iscasesellected[]=new boolean[5],hastakenhelp;
	/**
	 * Scanner shared with HistoryData; because it lives in the outer class, one HistoryData
	 * instance can open the file and another can read and close it.
	 */
	Scanner input; 
	
	
	/**
	 * Builds the whole interface. The order matters: adjustscreen must set xpixel and ypixel
	 * before any size is computed, icons must exist before the labels that show them, and every
	 * component must be added before screenForChoices places them.
	 */
	public NewFrame() 
	{	
		// parameters from AppLauncher
		level=Integer.parseInt(System.getProperty("lvl", "0"));
		// A missing property falls back to "0"; a non-numeric value makes parseInt throw, so the
		// frame is not built.
		case1=Integer.parseInt(System.getProperty("case", "0"));
		page=Integer.parseInt(System.getProperty("page", "0"));
		choice=Integer.parseInt(System.getProperty("choice", "0"));
		fromwhereLoader=Integer.parseInt(System.getProperty("fromwhereLoader", "0"));  // where it is called from the Loader
		userId=Integer.parseInt(System.getProperty("usr", "0"));		
		filenameSt="MData1/history"+ (Integer.toString(userId))  + ".txt"; 
		
		fromwhere=1;
		// Closing the window does nothing by itself; only the listener below decides, so the frame
		// never disappears without returning through AppLauncher.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(
  	        new WindowAdapter() {
  	            public void windowClosing(WindowEvent e) {
  	            	// On both the start screen and the play screen the launch parameters are
  	            	// handed back to AppLauncher.returnToEnLoaderAndExit; any exception is
  	            	// swallowed, leaving the window open, and any other fromwhere value ignores
  	            	// the close.
  	            	switch(fromwhere) {		
  	            	case 1:  // we are in the first page
  	          			 
  	            		try { AppLauncher.returnToEnLoaderAndExit(Mtesting1.class,level,case1,page,choice,fromwhereLoader,userId);} 
  	            		catch (Exception e1) {  						
  	            		}
  	          			break;
   	            	case 2:  
  	            
  	          			try { AppLauncher.returnToEnLoaderAndExit(Mtesting1.class,level,case1,page,choice,fromwhereLoader,userId);} 
  	            		catch (Exception e1) {  						
  	            		}
  	          			break;
  		    		default:					
  		    		}	
  	            }
  	        });	
		    // ratio of height to width of the 1366x768 design screen
		ratio =768f / 1366f;  
		// Must run before the first findIconsizes or findtheposition call, since both multiply by
		// xpixel and ypixel, which are 0 until then.
		adjustscreen();  //// adjusts the screen to the needs
	  	// defines how many digits each case has, for the first 4 cases they are 2 and for the last one it is 1
		digitsofcase [0]=2; digitsofcase [1]=2;digitsofcase [2]=2; digitsofcase [3]=2;
		digitsofcase [4]=1;
		setVisible(true);   
		setSize(screenW, screenH);
        // With a null layout every component needs explicit bounds; a component added without
        // setBounds has zero size and stays invisible, which is how unused screens are hidden.
        setLayout(null);		
		
		 
		/*define the sizes of icons here */
		findIconsizes(60,40);
		uparrowIcon= new ImageIcon(new ImageIcon("Files/Pic/uparrow.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		downarrowIcon= new ImageIcon(new ImageIcon("Files/Pic/downarrow.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));	
		
		findIconsizes(60,60);
		starIcon= new ImageIcon(new ImageIcon("Files/Pic/star.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
	
		findIconsizes(80,26);
		unitarcIcon= new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		// Background colour images are scaled to a near full-screen size so the panels that show
		// them can be stretched over large areas.
		findIconsizes(1400,800);
		blueIcon= new ImageIcon(new ImageIcon("Files/Pic/blue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		lightblueIcon= new ImageIcon(new ImageIcon("Files/Pic/lightblue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		pinkIcon= new ImageIcon(new ImageIcon("Files/Pic/pink.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		magentaIcon= new ImageIcon(new ImageIcon("Files/Pic/magenta.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		aquaIcon= new ImageIcon(new ImageIcon("Files/Pic/aqua.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		redIcon= new ImageIcon(new ImageIcon("Files/Pic/red.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		yellowIcon= new ImageIcon(new ImageIcon("Files/Pic/yellow.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		findIconsizes(35,35);
		tickIcon= new ImageIcon(new ImageIcon("Files/Pic/tick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		nottickIcon= new ImageIcon(new ImageIcon("Files/Pic/nottick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		
	
		findIconsizes(120,30);
		choiceIcon= new ImageIcon(new ImageIcon("Files/Pic/tittle.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		findIconsizes(150,30);
		chooseIcon= new ImageIcon(new ImageIcon("Files/Pic/answerpanel.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		findIconsizes(60,55);
		goIcon= new ImageIcon(new ImageIcon("Files/Pic/go.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		
		
		// Backdrop shown behind the number-line help by givehelp.
		findIconsizes(1200,700);
		baseIcon= new ImageIcon(new ImageIcon("Files/Icons/labelsbase.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		findIconsizes(50,40);
		goIcon1= new ImageIcon(new ImageIcon("Files/Pic/go.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		exitinstructionsIcon= new ImageIcon(  new ImageIcon("Files/Pic/exitinstructions2.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
	
		findIconsizes(65,55);
		byeIcon= new ImageIcon( new ImageIcon("Files/Pic/bye.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		playIcon= new ImageIcon( new ImageIcon("Files/Pic/play.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		homeIcon= new ImageIcon(  new ImageIcon("Files/Pic/home.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		theendIcon= new ImageIcon( new ImageIcon("Files/Pic/end2.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		findIconsizes(60,50);
		instructionsIcon= new ImageIcon(  new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		findIconsizes(50,40);
		instructionsIcon2= new ImageIcon(  new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));


		findIconsizes(35,30);
		plusIcon= new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		divideIcon= new ImageIcon(new ImageIcon("Files/Pic/div.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		timesIcon= new ImageIcon(new ImageIcon("Files/Pic/times.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		equalIcon= new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		findIconsizes(60,50);
		nullIconG= new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		nullIconY= new ImageIcon(new ImageIcon("Files/Pic/num1Y.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		nullIconR= new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		nullIconW= new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		findIconsizes(100,45);
		numberlabelIcon= new ImageIcon(new ImageIcon("Files/Pic/num2Y.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
 
		findIconsizes(45,35);
		IconW= new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		IconO= new ImageIcon(new ImageIcon("Files/Pic/num1O.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		IconG= new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		IconR= new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		findIconsizes(54,40);
		enterIcon= new ImageIcon(new ImageIcon("Files/Pic/enter.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		findIconsizes(30,30);
		circleIcon= new ImageIcon(new ImageIcon("Files/Pic/circleB.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		circleWIcon= new ImageIcon(new ImageIcon("Files/Pic/circleW.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		circledotIcon= new ImageIcon(new ImageIcon("Files/Pic/circledot.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		findIconsizes(50,50);
		speakingIcon= new ImageIcon(new ImageIcon("Files/Pic/speaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		notspeakingIcon= new ImageIcon(new ImageIcon("Files/Pic/notspeaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

		// The same image as chooseIcon, scaled to the wide answer-panel size.
		findIconsizes(680,75);
		answersIcon= new ImageIcon(new ImageIcon("Files/Pic/answerpanel.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
	
 
		/*define the buttons, the icons to be added,and funtion to be ativated */
		playb= new JButton(playIcon); exitb= new JButton(byeIcon); 
		exithelpb= new JButton(exitinstructionsIcon); gob= new JButton(goIcon1); go2b= new JButton(goIcon1);
		theendb= new JButton(theendIcon); 
		homeb= new JButton(homeIcon);
		instructions1b= new JButton(instructionsIcon);
	
		// Font sizes scale with xpixel only; on a 1920-wide screen 18 becomes 25 points.
		fontSize=(int)( xpixel*18);
		historyb= new JButton("HISTORY");
		historyb.setFont(new Font("Serif",   Font.PLAIN, fontSize));
		historyb.setForeground(Color.blue);
		historyb.addActionListener(this);	
		// Clicking this button truncates the history file to empty through actionPerformed.
		newhistoryb= new JButton("CLEAR HISTORY");
		newhistoryb.setFont(new Font("Serif",   Font.PLAIN, fontSize));
		newhistoryb.setForeground(Color.blue);
		newhistoryb.addActionListener(this);	
		newhistoryb.setFont(new Font("Serif",   Font.PLAIN, fontSize));
		newhistoryb.addActionListener(this);	
		
	
		
		
		// Only indices 1 to 20 are created; exercises use 1 to 16, so index 0 stays null and must
		// not be touched.
		operationPanelLabel = new JLabel[21]; // defines 3D panel where each operation is written
		
		for(int ii=1;ii<21;ii++) {
		operationPanelLabel[ii] = new JLabel(yellowIcon);	
		}	
			
		/******************************************************/	
		fontSize=(int)( xpixel*30);
		// Digits 0 to 10 written under the ticks of the number line by drawnumberline.
		linenumberLabel= new JLabel[11];  //labels for numbers under the number line
		for(int ii=0;ii<11;ii++) {
			linenumberLabel[ii]= new JLabel();
			linenumberLabel[ii].setForeground(Color.blue);
			linenumberLabel[ii].setHorizontalAlignment(JLabel.CENTER);
			linenumberLabel[ii].setVerticalAlignment(JLabel.CENTER);
			linenumberLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			linenumberLabel[ii].setText(Integer.toString(ii));	
		} 
	 	fontSize=(int)( xpixel*36);
		// For exercise ii, column 1 is the first addend, 2 the second, 3 the answer given and 4
		// the correct result shown after the end button; column 0 stays null.
		textnumberLabel = new JLabel[21][5];
		for(int ii=1;ii<21;ii++) {
			for(int j=1;j<5;j++) { /// contains the numbers for an exercise
			textnumberLabel[ii][j]= new JLabel();
			textnumberLabel[ii][j].setForeground(Color.blue);
			textnumberLabel[ii][j].setHorizontalAlignment(JLabel.CENTER);
			textnumberLabel[ii][j].setVerticalAlignment(JLabel.CENTER);
			textnumberLabel[ii][j].setFont(new Font("Serif",Font.BOLD, fontSize));			
			}
		 }	
		 // Row ii, column j of the history table: column 1 the date, 2 the successes and 3 the
		 // time; rows 1 to 10 only.
		 historyLabel = new JLabel[11][4]; /// 3d panels for writing the history lines
		 texthistoryLabel = new JLabel[11][4]; // Labels to write the text history lines
		 
		for(int ii=1;ii<11;ii++) {
			for(int j=1;j<4;j++) {
				texthistoryLabel[ii][j]= new JLabel();			
			texthistoryLabel[ii][j].setForeground(Color.blue);
			texthistoryLabel[ii][j].setHorizontalAlignment(JLabel.CENTER);
			texthistoryLabel[ii][j].setVerticalAlignment(JLabel.CENTER);
			texthistoryLabel[ii][j].setFont(new Font("Serif",Font.BOLD, fontSize));
			historyLabel[ii][j]= new JLabel(yellowIcon);			
			}			
		 }	
		textplusLabel = new JLabel[21];
		for(int ii=1;ii<21;ii++) {
			textplusLabel[ii]= new JLabel();
			textplusLabel[ii].setForeground(Color.blue);
			textplusLabel[ii].setHorizontalAlignment(JLabel.CENTER);
			textplusLabel[ii].setVerticalAlignment(JLabel.CENTER);
			textplusLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize));
			textplusLabel[ii].setText("+");			
		 }			 
		textequalLabel = new JLabel[21];
		for(int ii=1;ii<21;ii++) {
			textequalLabel[ii]= new JLabel();
			textequalLabel[ii].setForeground(Color.blue);
			textequalLabel[ii].setHorizontalAlignment(JLabel.CENTER);
			textequalLabel[ii].setVerticalAlignment(JLabel.CENTER);
			textequalLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize));
			textequalLabel[ii].setText("=");			
		 }			
		// answerLabel[ii][1] is the tile behind the given answer (green marks the position being
		// written, red a wrong answer after the end); answerLabel[ii][2] is the tile behind the
		// correct result.
		answerLabel = new JLabel[21][3]; //// Labels to get the answers given
		for(int ii=1;ii<21;ii++) {
			for(int j=1;j<3;j++) {
			answerLabel[ii][j]= new JLabel(IconO);
			}
		 }	
		
		uparrowLabel = new JLabel(uparrowIcon);  // labels for the arrows	 
		downarrowLabel = new JLabel(downarrowIcon);    
		arcLabel= new JLabel();
		// One-step arcs drawn over the number line in help step 3; eleven are enough since a sum
		// never exceeds 10.
		unitarcLabel= new JLabel[11];
		for(int ii=0;ii<11;ii++) {
			unitarcLabel[ii]= new JLabel(unitarcIcon);
		}
		// Index 0 is left null; stars 1 and 2 are placed by writeinstructions(3) for good scores.
		starLabel= new JLabel[3];
		for(int ii=1;ii<3;ii++) {
		    starLabel[ii]= new JLabel(starIcon);
		}		
		verticallineLabel= new JLabel[11]; //// line parts for writing the number line
		for(int ii=0;ii<11;ii++) {
			verticallineLabel[ii]= new JLabel(blueIcon);
		}		
		numberlineLabel= new JLabel(blueIcon);
		numberlinebaseLabel=new JLabel(aquaIcon);
		instructionsLabel= new JLabel();
		lineLabel= new JLabel[11];
		for(int ii=1;ii<11;ii++) {
			lineLabel[ii]= new JLabel();
			lineLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize));
			lineLabel[ii].setForeground(Color.blue);
			lineLabel[ii].setHorizontalAlignment(JLabel.LEFT);
			lineLabel[ii].setVerticalAlignment(JLabel.CENTER);
		}
		
		chooseLabel= new JLabel(chooseIcon);
		fontSize=(int)( xpixel*20);
		textchooseLabel = new JLabel("CHOOSE:");
         textchooseLabel.setForeground(Color.blue);
	    textchooseLabel.setHorizontalAlignment(JLabel.CENTER);
		textchooseLabel.setVerticalAlignment(JLabel.CENTER);
		 textchooseLabel.setFont(new Font("Serif",Font.BOLD, fontSize));
		
		/****************************************************************************/
		explain2Panel = new JPanel ();
		explain2Panel.setSize((int)(280*xpixel),(int)( 30*ypixel) );
		explain2Panel.setBackground(Color.pink);
		fontSize=(int)( xpixel*25);
		
		
		// The clickable digits 0 to 10 of the answer keyboard; buttonLabel holds the tile image
		// behind each one.
		textbuttonLabel= new JLabel[11];
		fontSize=(int)( xpixel*15);
		for(int ii=0;ii<11;ii++) {
			textbuttonLabel[ii]= new JLabel();
			textbuttonLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			textbuttonLabel[ii].setForeground(Color.blue);
			textbuttonLabel[ii].setHorizontalAlignment(JLabel.CENTER);
			textbuttonLabel[ii].setVerticalAlignment(JLabel.CENTER);
		}
		speakingLabel=new JLabel(speakingIcon);	
		notspeakingLabel=new JLabel(notspeakingIcon);	
		circle2Label=new JLabel(circleWIcon);
		circle1Label=new JLabel(circledotIcon);
		helpLabel=new JLabel[21];
		texthelpLabel=new JLabel[21];
		baseLabel= new JLabel(baseIcon);		
		selectionLabel=new JLabel(selectionIcon);
		for(int ii=0;ii<21;ii++) {
			helpLabel[ii]=new JLabel();
			texthelpLabel[ii]=new JLabel();
		}
		opLabel=new JLabel(timesIcon); 
		op2Label=new JLabel(divideIcon); 
		
		for(int ii=0;ii<21;ii++) {
		    fontSize=(int)( xpixel*40);
			texthelpLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			texthelpLabel[ii].setForeground(Color.blue);
			texthelpLabel[ii].setHorizontalAlignment(JLabel.CENTER);
			texthelpLabel[ii].setVerticalAlignment(JLabel.CENTER);
		}
	
		backgroundPanelLabel=new JLabel();
		historyPanelLabel=new JLabel();
		wallPanelLabel=new JLabel(); 
		floorPanelLabel=new JLabel();
		floorPanelLabel.setIcon(blueIcon);
		wallPanelLabel.setIcon(lightblueIcon);
		infoPanelLabel=new JLabel();
		infoLabel1=new JLabel(); infoLabel2=new JLabel();
		infoPanelLabel.setIcon(pinkIcon);	

		explainPanel1 = new JPanel ();
		explainPanel1.setSize((int)(300*xpixel),(int)( 30*ypixel) );
		explainPanel1.setBackground(Color.pink);
		fontSize=(int)( xpixel*22);
		explainLabel =new  JLabel[4];
		
		explainLabel1=new JLabel(".");
		explainLabel1.setFont(new Font("Serif",Font.BOLD, fontSize)); 
		explainLabel1.setForeground(Color.blue);
		explainLabel1.setHorizontalAlignment(JLabel.LEFT);
		explainLabel1.setVerticalAlignment(JLabel.CENTER);
		explainPanelLabel=new  JLabel[4];
		for(int ii=1;ii<4;ii++) {
			explainPanelLabel[ii]=new  JLabel(magentaIcon); 
		}
		fontSize=(int)( xpixel*15);
		for(int ii=1;ii<4;ii++) {		
			explainLabel[ii]=new  JLabel(""); 
			explainLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			explainLabel[ii].setForeground(Color.blue);
			explainLabel[ii].setHorizontalAlignment(JLabel.CENTER);
			explainLabel[ii].setVerticalAlignment(JLabel.CENTER);
		}
		fontSize=(int)( xpixel*18);
		timesLabel=new  JLabel();
		timesLabel.setIcon(timesIcon);
		btimesLabel=new  JLabel();
		btimesLabel.setIcon(timesIcon);
	
		answersPanelLabel1=new  JLabel(magentaIcon);
		answersPanelLabel2=new  JLabel(answersIcon);
	
		buttonLabel=new JLabel[11]; 
		
		
		// Under a null layout Swing paints components added earlier on top of those added later,
		// so the labels and buttons come first and the full-screen panels are added last to stay
		// behind everything.
		add(arcLabel);	
		for(int ii=0;ii<11;ii++) {
		add(unitarcLabel[ii]);
		}		
		for(int ii=0;ii<11;ii++) {
			add(verticallineLabel[ii]); add(linenumberLabel[ii]);
		}
		add(numberlineLabel); add(numberlinebaseLabel); 
		add(exithelpb); exithelpb.addActionListener(this);
		add(gob);  gob.addActionListener(this);
		for(int ii=1;ii<3;ii++) {
			add(starLabel[ii]); 			
			}
		for(int ii=1;ii<11;ii++) {
			add(lineLabel[ii]);
		}	
		
		add(instructionsLabel);
		for(int ii=0;ii<21;ii++) {
			// Each clickable label gets its own listener instance; the instances share no state
			// and mouseClicked works out what was clicked by comparing the event source.
			add(texthelpLabel[ii]);add(helpLabel[ii]); texthelpLabel[ii].addMouseListener(new theMouseListener());
		}	
		add(opLabel); add(op2Label); 
		add(go2b); go2b.addActionListener(this);
		add(baseLabel); add(selectionLabel);
	
		add(uparrowLabel);  uparrowLabel.addMouseListener(new theMouseListener());
		add(downarrowLabel); downarrowLabel.addMouseListener(new theMouseListener());
		
		add(theendb);  theendb.addActionListener(this);
		add(playb);  playb.addActionListener(this);
		add(exitb);  exitb.addActionListener(this);
		add(homeb);  homeb.addActionListener(this);
		add(instructions1b);  instructions1b.addActionListener(this);		
		
		for(int ii=1;ii<21;ii++) {
		for(int j=1;j<5;j++) {
			add(textnumberLabel[ii][j]);  
		}
		// Only the answer column listens for clicks, to reopen an answer while solving or to open
		// help for a wrong answer afterwards.
		textnumberLabel[ii][3].addMouseListener(new theMouseListener());;
	      }				
		 
		for(int ii=1;ii<21;ii++) {			
			    add(textplusLabel[ii]);
			add(textequalLabel[ii]);
			for(int j=1;j<3;j++) {
				add(answerLabel[ii][j]);
				answerLabel[ii][j].addMouseListener(new theMouseListener());
			}
		}
		
		for(int ii=1;ii<21;ii++) {			
		add(operationPanelLabel[ii]);  
		 }
		  
		for(int ii=1;ii<11;ii++) {
		for(int j=1;j<4;j++) {
			add(texthistoryLabel[ii][j]); add(historyLabel [ii][j]); 
		}
	      }	
	
		add(speakingLabel); add(notspeakingLabel); 
		add(circle1Label); circle1Label.addMouseListener(new theMouseListener());
		add(circle2Label); circle2Label.addMouseListener(new theMouseListener());


		add(btimesLabel);
		add(textchooseLabel);
		add(chooseLabel);
		
		for(int ii=0;ii<11;ii++) {
			add(textbuttonLabel[ii]);	
			// buttonLabel entries are created here rather than in a loop above, so they exist just
			// before being added.
			buttonLabel[ii]= new JLabel(); add(buttonLabel[ii]);
			textbuttonLabel[ii].addMouseListener(new theMouseListener());
		}
		
		add(infoLabel1);
		add(infoLabel2);
		add(infoPanelLabel); 
		add(historyb);
		add(newhistoryb);	
		
		for(int ii=1;ii<4;ii++) { 
		add(explainLabel[ii]);  add(explainPanelLabel[ii]) ;
		}
	
		add(explainLabel1);  
		add(explainPanel1);  
		
		add(backgroundPanelLabel);  add(historyPanelLabel);  		
		add(answersPanelLabel1);  add(answersPanelLabel2);	
 
		add(wallPanelLabel); add(floorPanelLabel);  
		// Makes the first round show the full stage-1 instructions before the exercises appear.
		firsttime=true;
		screenForChoices(); // writes the beginning screen
		// Play and exit buttons stay at these positions on every screen; on a 1920x1080 screen the
		// first becomes 28,6 with size 91x74.
		findtheposition(20,5,65,55);
		playb.setBounds(xpos, ypos, xwidth, yheight);	
		findtheposition(20,70,65,55);
		exitb.setBounds(xpos, ypos, xwidth, yheight);	
		historyb.setEnabled(true);		
		playb.setEnabled(true);		
	}  // closes the constuctor	
	/************************************************************************************************************************************/
	public void adjustscreen(){
	    // Fits a 1366:768 frame inside the screen. A screen wider than 16:9 keeps its height and
	    // derives the width; otherwise the width is kept and the height derived. The height is
	    // then cut to 96 percent, so ypixel is a little smaller than xpixel.
	    ratio =768f / 1366f;	
	    float ratio1,ratio2;
	    Dimension s= Toolkit.getDefaultToolkit().getScreenSize();
	    int scrW = s.width;
	    int scrH = s.height;	
		ratio1=(float) scrH/scrW;
		ratio2=1 / ratio;
		// Example: 2560x1080 gives ratio1 0.4219, below 0.5622, so the height 1080 is kept, the
		// width becomes 1920 and the height 1036.
		if (ratio1<ratio) {
	        screenH=scrH;
	        screenW=(int)(ratio2*screenH);	
			screenH=(int)(0.96*screenH);
	        xpixel=(float) screenW/1366;
	        ypixel=(float) screenH/768;
		} else {
			// Example: 1920x1080 gives ratio1 0.5625, so the width 1920 is kept, the height
			// becomes 1079 and then 1035; xpixel is about 1.4056 and ypixel about 1.3477.
			screenW=scrW;
			screenH=(int)(ratio*screenW);
			screenH=(int)(0.96*screenH);
	        xpixel=(float) screenW/1366;
	        ypixel=(float) screenH/768;
		}		
	}	
	/**
	 * Removes the last digit typed at postowrite and rewrites the shown number from the remaining
	 * ones. With digits 4 and 7 and a count of 2, slot 2 becomes -1, the count drops to 1 and the
	 * label shows "4"; with a count of 0 nothing is removed and the text is rebuilt unchanged.
	 */
	public void deletedigit(){
		if (alldigits[postowrite]>0){
			thedigit[postowrite][alldigits[postowrite]]=-1;
			alldigits[postowrite]--;
		}
		// Slots holding -1 are skipped, so an empty position yields the empty string.
		String ss="";  
		for(int ii=1; ii<3; ii++){
			if (thedigit[postowrite][ii]>-1){
			ss=ss+Integer.toString(thedigit[postowrite][ii]);	
			}
		}
		writenumber(ss);
		stofposition[postowrite] = ss;
	}	
	
	
	/**
	 * Writes the text into the help label of the current position; nothing is written for position
	 * 0, and position 3 is also copied into label 5.
	 */
	public void writenumber(String ss)  {
		if (postowrite>0){
			texthelpLabel[postowrite].setText(ss);
		}
		if (postowrite==3){
			texthelpLabel[5].setText(ss);
		}
	}		
	
	
	/**
	 * Every button reports here. The tests are independent ifs, but a source matches only one, so
	 * a click runs exactly one branch.
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {	
		if (actionEvent.getSource()==historyb) {
			displayHistory();
		}
		if (actionEvent.getSource()==newhistoryb) {
			// A local reader shadows the field; opening a Formatter on an existing file truncates
			// it, so open followed by close leaves an empty history file before the table is
			// cleared.
			HistoryData history=new HistoryData();  // creates a new empty history file
			history.openfile();
    		history.closefile();
    		clearHistoryDisplay();			
		}		
		// Setting fromwhere to 2 first keeps window closing working from the play screen; the old
		// exercise labels are cleared before a new round is drawn.
		if (actionEvent.getSource()==playb) {
			fromwhere=2; 
			clearScreenOfplay();
			screenForPlay(); // shows the screen of the exercises
			playb.setEnabled(false);
		}      
		// Going home hides the play-only buttons by giving them zero bounds; their enabled state
		// is left as it was.
		if (actionEvent.getSource() == homeb) {    // click on home button
			fromwhere=1;
			clearScreenOfplay();	  
			screenForChoices();	      // returns to the start screen
		 
			homeb.setBounds(0,0,0,0);
			theendb.setBounds(0,0,0,0); 
			instructions1b.setBounds(0,0,0,0); 
	
		}	
		// While instructions show, every other button is disabled so only the close button of the
		// overlay works; stage picks the text: 1 first-time, 2 short reminder, 3 results.
		if (actionEvent.getSource() == instructions1b) {  // click on instructions button
			instructions1b.setEnabled(false);
			exitb.setEnabled(false);
			theendb.setEnabled(false);
			homeb.setEnabled(false);
			playb.setEnabled(false);
			writeinstructions(stage);	
		}
		// Leaves the first-time instructions, lays out the exercises, starts the timer in
		// writeexercises and allows answers.
		if (actionEvent.getSource() == gob) {  // click on 'go' button in instruction stage 1
			stage=2;
			clearinstructions();
			writeexercises();
			issolving=true;
		}	
		// Each click reveals the next help step for the exercise at postowrite.
		if (actionEvent.getSource() == go2b) {  // click on go button in help screen
			gostep++;
			givehelp();
		}	
		
		// The order matters: the time and date are taken first, the score is computed, the history
		// file is rewritten with the new record, and only then is the results text, built from
		// theSuccesses and theSeconds, shown.
		if (actionEvent.getSource() == theendb) {  // click on end button 
			gob.setEnabled(false);
			theendb.setEnabled(false);
			exitb.setEnabled(false);
			instructions1b.setEnabled(false);
			playb.setEnabled(false);
			homeb.setEnabled(false);
			issolving=false;
			time2=System.currentTimeMillis();
			// Whole seconds rounded down: 95,400 ms gives 95.
			theSeconds = (int) ((time2-time1) / 1000);
			stage=3;
			finddateString(); //// finds the current date
			findthesuccesses(); //// finds the successes in the exercises given
			Dealwritehistoryfile(); /// reads the history txt file and writes it with the addition of today's result
			buttonsnotenabled();
			writeinstructions(3); //// write the results
			firsttime=false;
		    // Marks every wrong answer red and shows its correct result beside it; an unanswered
		    // exercise has answer 0, so it counts as wrong unless its result is 0.
		    for(int ii=1;ii<17;ii++) { 
		    	
				if (theAnswer[ii]!=theRezult[ii]) {	        		
				int oo=ii;
				// Exercises 9 to 16 are in the right column, so they map back to rows 1 to 8; for
				// example exercise 11 uses row 3 at design y -25+195 = 170.
				if (ii>8) { oo=ii-8;}
					 
				answerLabel[ii][1].setIcon(IconR);				
				textnumberLabel[ii][4].setText(Integer.toString(theRezult[ii]));			
				if (ii<9) {
				// The correct result sits 80 design pixels to the right of the given answer, at x
				// 610 on the left column and 1110 on the right.
				findtheposition(610,-25+65*oo,45,35);
				} else {
				findtheposition(1110,-25+65*oo,45,35);					
				}
				textnumberLabel[ii][4].setBounds(xpos, ypos, xwidth, yheight);				
				answerLabel[ii][2].setBounds(xpos, ypos, xwidth, yheight);			
				answerLabel[ii][2].setIcon(IconO);				
				}				
		    } 		
		
		} 
		// Hands the launch parameters back to AppLauncher; a failure is swallowed and the window
		// stays.
		if (actionEvent.getSource() == exitb) {  // returns to the loader and closes the application		
        	try { AppLauncher.returnToEnLoaderAndExit(Mtesting1.class,level,case1,page,choice,fromwhereLoader,userId);} 
    		catch (Exception e) {  						
    		}
		} 
		// Closes whichever overlay is open, instructions, results or help, and restores the
		// buttons allowed in the current stage.
		if (actionEvent.getSource() == exithelpb) {  // close help screen and button 'go'
			clearinstructions();
		}
	}
	/************************************************************************************************************************************/	
	
	public void findtheposition(int x, int y, int width, int height){
		// Converts a design rectangle to screen pixels in the shared fields; 20,5,65,55 on a
		// 1920x1080 screen gives 28,6,91,74. Values are truncated, not rounded.
		xpos=(int)(x*xpixel);
		ypos=(int)(y*ypixel);
		xwidth=(int)(width*xpixel);
		yheight=(int)(height*ypixel);	
	}
	
	/**
	 * Same scaling as findtheposition but into the icon size fields, which the next
	 * getScaledInstance calls read.
	 */
	public void findIconsizes(int width, int height){			
		xIconWidth=(int)(width*xpixel);
		yIconHeight=(int)(height*ypixel);	
	}
	
	/**
	 * Lays out the sixteen exercises in two columns of eight, rows 65 design pixels apart, with
	 * exercise ii on the left and ii+8 on the right; row 1 has its panel at y 35 and its text at y
	 * 40. It then starts timing and opens position 1 for writing.
	 */
	public void writeexercises() {
		
		// Left column from x 300: first addend at 310, plus at 365, second addend at 420, equals
		// at 475 and the answer at 530, with the green or red tile under the answer.
		for(int ii=1;ii<9;ii++) {
			findtheposition(300,-30+65*ii,300,45);
		    operationPanelLabel[ii].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(310,-25+65*ii,45,35);
			textnumberLabel[ii][1].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(365,-25+65*ii,45,35);
			textplusLabel[ii].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(420,-25+65*ii,45,35);
			textnumberLabel[ii][2].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(475,-25+65*ii,45,35);
			textequalLabel[ii].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(530,-25+65*ii,45,35);
			textnumberLabel[ii][3].setBounds(xpos, ypos, xwidth, yheight);
			answerLabel[ii][1].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(530,-25+65*ii,45,35);
			textnumberLabel[ii][3].setBounds(xpos, ypos, xwidth, yheight);
		}
		// Right column, shifted 500 design pixels to the right.
		for(int ii=1;ii<9;ii++) {
			findtheposition(800,-30+65*ii,300,45);
		    operationPanelLabel[ii+8].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(810,-25+65*ii,45,35);
			textnumberLabel[ii+8][1].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(865,-25+65*ii,45,35);
			textplusLabel[ii+8].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(920,-25+65*ii,45,35);
			textnumberLabel[ii+8][2].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(975,-25+65*ii,45,35);
			textequalLabel[ii+8].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(1030,-25+65*ii,45,35);
			textnumberLabel[ii+8][3].setBounds(xpos, ypos, xwidth, yheight);
			answerLabel[ii+8][1].setBounds(xpos, ypos, xwidth, yheight);
		}		
		// Only the addends are written; answers start empty after clearScreenOfplay.
		for(int ii=1;ii<17;ii++) {
			for(int j=1;j<3;j++) {
				textnumberLabel[ii][j].setText(Integer.toString(number[ii][j]));
			}
		}
		
		// Timing starts when the exercises appear, so time spent in the first-time instructions is
		// not counted.
		time1=System.currentTimeMillis();
		gob.setEnabled(false);
		homeb.setEnabled(true);
		theendb.setEnabled(true);		
		instructions1b.setEnabled(true);
		stage=2;
		buttonsenabled();
		// Answers start at exercise 1, marked by a green tile.
		postowrite=1;
		answerLabel[1][1].setIcon(IconG);
	
	}
	
	/**
	 * Decides whether the pair oo1+oo2 may join the set and, if so, stores it as the next
	 * exercise. The checks run in order: sum at most 10, not already present (as an ordered pair,
	 * so 3+4 and 4+3 are distinct), room in its difficulty class, limits on zeros and ones, and at
	 * most three exercises per result. The answer is left in acceptchoice.
	 */
	public void findacceptchoice(int oo1, int oo2)
	{	
		acceptchoice=true;
		// Local difficulty class; it shadows the launch parameter and stays 0 when an earlier
		// check has already failed, so the class caps below then apply to nothing.
		int level=0;
		
		/**** the sum must not exceed 10 and the exercise must be new ****/
		
		if ((oo1+oo2)>10) {acceptchoice=false;}
		
	   	// Stops at the first match because acceptchoice is part of the loop condition.
	   	for (int ii=1;(ii<allexercises+1)&acceptchoice ;ii++) {		
		if ((oo1==number[ii][1])&(oo2==number[ii][2])) {
		acceptchoice=false;}
		}
	/* look at the difficulty of exercises, whether ok */
		if (acceptchoice==true) {
        // Class 1 below 6, class 2 for 6 to 8, class 3 for 9 and 10; equal addends both above 3
        // drop to class 2, and any addend 0 or 1 forces class 1. For example 4+5 is 3, 5+5 becomes
        // 2 and 1+9 becomes 1.
        if ((oo1+oo2)<6) {level=1;}
        if ((oo1+oo2)>5) {level=2;}
        if ((oo1+oo2)>8) {level=3;}
	    if ((oo1>3)&(oo2>3)&(oo1==oo2)) {level=2;}
	    if ((oo1<2)|(oo2<2)) {level=1;}
		}			
        // At most 6, 7 and 7 exercises per class; the caps total 20, enough room for 16.
        if ((level==1)&(oflevel[1]+1>6)) { // look the total exercises on difficulty 1
        acceptchoice=false;}	
        if ((level==2)&(oflevel[2]+1>7)) { // look the total exercises on difficulty 2
        acceptchoice=false;}	
        if ((level==3)&(oflevel[3]+1>7)) { // look the total exercises on difficulty 3
        acceptchoice=false;}
      
	  /* limit the number of exercises which contain 0 */
		if (acceptchoice==true) {
		// tt counts zero addends in the candidate and in the accepted set; a candidate with a zero
		// is refused once tt passes 1, so the set holds at most one zero addend, and 0+0 is always
		// refused.
		int tt=0;
		if (oo1==0){tt++;}
		if (oo2==0){tt++;}
		if (allexercises>0) {
		for (int ii=1;ii<allexercises+1;ii++) {
		if (number[ii][1]==0) {tt++;}
		if (number[ii][2]==0) {tt++;}
		}//ii	
		}//	if
		if (((oo1==0)|(oo2==0))&(tt>1)){acceptchoice=false;}
		// Refused when three exercises already have this result.
		if (withRezult[oo1+oo2]>2) {acceptchoice=false;}
		}

  /* limit the number of exercises which contain 1 */
		if (acceptchoice==true) {
		// Same count for ones with a limit of 2: a set already holding 1+4 accepts 1+6 (tt 2) but
		// then refuses 3+1 (tt 3).
		int tt=0;
		if (oo1==1){tt++;}
		if (oo2==1){tt++;}
		if (allexercises>0) {
		for (int ii=1;ii<allexercises+1;ii++) {
		if (number[ii][1]==1) {tt++;}
		if (number[ii][2]==1) {tt++;}
		}//ii	
		}//	if
		if (((oo1==1)|(oo2==1))&(tt>2)){acceptchoice=false;}
		if (withRezult[oo1+oo2]>2) {acceptchoice=false;}
		}	
		// The new exercise goes into row allexercises after the increment, so rows fill 1 to 16 in
		// draw order, and its class and result counters are raised.
		if (acceptchoice) {
			allexercises++;
			number[allexercises][1]=oo1; number[allexercises][2]=oo2;	
			theRezult[allexercises]=oo1+oo2;
			oflevel[level]++;
			difficulty[allexercises]=level;
			withRezult[oo1+oo2]++;
		}		
	}	
	
	
	/***********	************************************************************/
	
	public void defineexercise() {	
		
		// Resets all counters and rows 0 to 16 so earlier rounds do not affect the limits in
		// findacceptchoice.
		for(int ii=0;ii<11;ii++) { withRezult[ii]=0; }
		for(int ii=0;ii<17;ii++) {theRezult[ii]=0;theAnswer[ii]=0;
		for (int jj=1;jj<3;jj++) {number[ii][jj]=0;}
		isgivenanswer[ii]=false;
		}
		for(int ii=1;ii<4;ii++) {oflevel[ii]=0;}
		allexercises=0;		
		int oo1=0, oo2=0;		
		// A fresh generator each call, so every round draws a new set.
		Random random = new Random ();		
		// Draws until 16 pairs are accepted; a rejected draw tries again, and after 1000 rejected
		// draws in a row the set is at a dead end and is drawn again from the start.
		int rejected=0;
		while  (allexercises<16) { // we want to have 16 exercises			
			oo1= random.nextInt(11); //// choose two random integers
			// oo2 is drawn from 0 to 10-oo1, so no drawn sum exceeds 10; oo1 = 7 allows only 0 to
			// 3.
			oo2= random.nextInt(11-oo1);
			findacceptchoice(oo1,oo2); //// determine whether the exercise can be accepted
			if (acceptchoice) {rejected=0;} else {rejected++;}
			// The restart refills the whole set recursively, then return stops this loop, whose
			// counters the inner call has already replaced.
			if (rejected>1000) {defineexercise(); return;}
		}
		
	}		
	/********************************************************************************/	
	
	public void findthenextfreeposition(){
		// Picks the lowest-numbered unanswered exercise, starting from 1, so an earlier one that
		// was reopened is filled before later ones. With 1, 2 and 4 answered it picks 3; with all
		// 16 answered postowrite stays 17.
		int oo=1;
		postowrite=17;
		boolean gofurther=false;
		while(( oo<17 )&(!gofurther)){			
			if  (isgivenanswer[oo]==false) {
				postowrite=oo; 
				gofurther=true;
			}
			oo++;
		}	
	}
	
	
	/**
	 * Fills textofline with the lines for a stage: 1 is the full first-time help, 2 the short
	 * reminder and 3 the result summary. Only the lines a stage uses are set; others keep older
	 * text.
	 */
	public void definetext(int treatpart) {	
		switch(treatpart) {		
		case  1:
			textofline[1]=("These instructions are presented only  the first time.");		
		    textofline[2]=("In order for the exercises to be presented, you have to click on the arrow button.");
	 		textofline[3]=("Next to the first exercise there will be a green position to write the answer. ");
			textofline[4]=("When you click on a number button, the number will be written in the green ");
	     	textofline[5]=(" position. ");
			textofline[6]=("When you answer an exercise, a new green position is presented  for the next ");
		    textofline[7]=("answer.");
		    textofline[8]=("If you want to correct an answer, click on it and it will change to  green.");
		    textofline[9]=("When you finished all the exercises you should click on the 'END' button.");
			break;
		case  2:
			textofline[1]=("If you want to correct an answer, click on it and it will change to  green. "); 	    
			textofline[2]=("When you finished all the exercises you should click on the 'end' button.");
			break;
		case  3:
			// Recounts the successes here so the summary is right even when shown again from the
			// instructions button.
			findthesuccesses();
			textofline[1]=("You have " + Integer.toString(theSuccesses)	+ " correct answers in 16 exercises");
	
			// Example: 125 seconds gives "2 minutes and " plus "5 seconds"; 61 gives the singular
			// forms; under a minute the minutes part becomes a single space.
			int theminutes=theSeconds/60;
			int theuptoseconds=theSeconds%60;
			String ssminutes = Integer.toString(theminutes) + " minutes and ";
			if (theminutes==1) {	ssminutes = "1  minute and  ";}		
			if (theminutes==0) {	ssminutes = " ";}	
			String sts= Integer.toString(theuptoseconds)+" seconds";
		    if (theuptoseconds==1) {	sts = "1 second";}		
			textofline[2]=("time you needed "+ ssminutes + sts);	
			textofline[3]=("If you want to see a way you could work, click on a wrong red answer."); 
			textofline[4]=("If you want to do the test again, click on the first button when it is enabled.");
		    textofline[5]=("");
		    textofline[6]=("");  
			break;
		}	
	}	
	
	/* This is the screen for the instructions and final results */
	public void writeinstructions(int treatpart) {
		// Shows the pink overlay with the text of a stage; the text is built first by definetext,
		// so both must agree on which textofline entries exist.
		definetext(treatpart);		
		int ypix;
		switch(treatpart) {		
		// Nine lines, 40 design pixels apart from y 50, with the close and go buttons under them;
		// go is enabled only here.
		case  1:			
			findtheposition(200,40,1020,460);
			instructionsLabel.setBounds(xpos, ypos, xwidth, yheight);
			instructionsLabel.setIcon(pinkIcon);			
			findtheposition(230,440,50, 40);
			exithelpb.setBounds(xpos, ypos, xwidth, yheight);		
			findtheposition(290,440,50,40);
			gob.setBounds(xpos, ypos, xwidth, yheight);
			gob.setEnabled(true);
			fontSize=(int)( 28*xpixel);
			for (int ii=1; ii<10;ii++) {
				findtheposition(220,10+40*ii,1000,40);
			    lineLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			    lineLabel[ii].setText(textofline[ii]);
		    	lineLabel[ii].setBounds(xpos, ypos, xwidth, yheight);	
			}
			break;
		// Two lines in a short panel near the bottom; only the close button is shown.
		case  2:
			findtheposition(200,550,1020,160);
			instructionsLabel.setBounds(xpos, ypos, xwidth, yheight);
			instructionsLabel.setIcon(pinkIcon);
			findtheposition(230,660,50,40);
			exithelpb.setBounds(xpos, ypos, xwidth, yheight);			
			fontSize=(int)( 28*xpixel);
			for (int ii=1; ii<3;ii++) {
				findtheposition(230,520+35*ii,1000,35);
			    lineLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			    lineLabel[ii].setText(textofline[ii]);
		    	lineLabel[ii].setBounds(xpos, ypos, xwidth, yheight);	
			}
			break;
		case  3:
			findtheposition(200,390,1020,340);
			instructionsLabel.setBounds(xpos, ypos, xwidth, yheight);
		    instructionsLabel.setIcon(pinkIcon);				
			findtheposition(240,670,50,40);
			exithelpb.setBounds(xpos, ypos, xwidth, yheight);		
			fontSize=(int)( 28*xpixel);			
			findtheposition(240,400,1000,35);
			lineLabel[1].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			lineLabel[1].setText(textofline[1]);
			lineLabel[1].setBounds(xpos, ypos, xwidth, yheight);
			ypix=435;
			findtheposition(240,ypix,1000,35);
			lineLabel[2].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			lineLabel[2].setText(textofline[2]);
			lineLabel[2].setBounds(xpos, ypos, xwidth, yheight);
			ypix=470;	
			if( theSuccesses<16 ) {
			    for (int ii=1; ii<3;ii++) { 
				ypix=ypix+35;
				findtheposition(240,ypix,1000,35);
				lineLabel[ii+2].setFont(new Font("Serif",Font.BOLD, fontSize)); 
				lineLabel[ii+2].setText(textofline[2+ii]);
		    	lineLabel[ii+2].setBounds(xpos, ypos, xwidth, yheight);	
				}
		    }   
			findtheposition(240,ypix+35,1000,35);
			lineLabel[5].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			lineLabel[5].setText(textofline[5]);
			lineLabel[5].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(240,ypix+70,1000,35);
			lineLabel[6].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			lineLabel[6].setText(textofline[6]);
			lineLabel[6].setBounds(xpos, ypos, xwidth, yheight);
			// More than 10 correct earns one star and more than 14 a second: 15 correct shows
			// both.
			if  (theSuccesses>10) {
				findtheposition(900,400,60,60);
			    starLabel[1].setBounds(xpos, ypos, xwidth, yheight);	
			}
			if  (theSuccesses>14) {
				findtheposition(970,400,60,60);
			    starLabel[2].setBounds(xpos, ypos, xwidth, yheight);
			}
			break;
			}	
	}	
	
	/*****************************************************************************************/
	public void buttonsenabled() {
		// Number tiles 0 to 10 accept clicks only while enabled; the mouse listener checks
		// isEnabled itself.
		for(int ii=0;ii<11;ii++) { 
			textbuttonLabel[ii].setEnabled(true);;}
}
	/*****************************************************************************************/
	public void buttonsnotenabled() {
		// Disables the number tiles while instructions or results are shown, so no answer can be
		// typed then.
		for(int ii=0;ii<11;ii++) { 
			textbuttonLabel[ii].setEnabled(false);;}
}
	/*****************************************************************************************/
	public void givehelp() {		
		// Explains the exercise at postowrite on the number line, one step per value of gostep:
		// step 0 shows only the sum, step 1 suggests starting from the larger addend, step 2 draws
		// the arc to it, step 3 adds one small arc per unit of the smaller addend, and step 4
		// points to the answer.
		int tt1,tt2,max,min;
	    fontSize=(int)( 30*xpixel);
		// All help texts are left-aligned at 30 points so the explanation lines start at the same
		// x.
		for (int ii=0;ii<21;ii++) {
		texthelpLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize));
		texthelpLabel[ii].setHorizontalAlignment(JLabel.LEFT);
		}	
		findtheposition(200,10,1020,570);
		baseLabel.setBounds(xpos, ypos, xwidth, yheight);	
		findtheposition(250,520,50,40);
		exithelpb.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(310,520,50,40);
		go2b.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(360,520,800,40);
		texthelpLabel[10].setText("click on the arrow, if enabled");
		texthelpLabel[10].setBounds(xpos, ypos, xwidth, yheight);
		tt1=number[postowrite][1]; tt2=number[postowrite][2];
		// max and min are the larger and smaller addend; the walk starts at max and moves min
		// steps, so 3+6 is shown as 6 then 3 steps.
		max=tt1; min=tt2;
		if (tt2>tt1) {
		max=tt2; min=tt1;
		}
	    String ts1,ts2,ttt;
	    ts1=Integer.toString(tt1); ts2=Integer.toString(tt2);
	    ttt=ts1+ " + " + ts2 +" = "; ts1="";
		findtheposition(250,240,400,40);
		texthelpLabel[1].setText(ttt);
		texthelpLabel[1].setBounds(xpos, ypos, xwidth, yheight);	
		ts1=Integer.toString(max); ts2=Integer.toString(min);		
		// The arc spans max units of 80 design pixels, matching the tick spacing, and grows 5
		// pixels taller per unit; max 6 gives 480x51.
		findIconsizes(80*max,5*max+21);
		arcIcon= new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		
		if (gostep==1) {
			ycoordinate=280;
		  // Only when the second addend is larger does step 1 suggest swapping; otherwise the same
		  // call moves on to step 2, so one click covers both.
		  if(tt2>tt1) {			
			ttt="It is better to do the addition:";
			findtheposition(250,ycoordinate,800,40);
			texthelpLabel[2].setText(ttt);
			texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);	 
			ttt=ts1+ " + " + ts2 +" = "; 
			findtheposition(250,320,400,40);
			texthelpLabel[3].setText(ttt);
			texthelpLabel[3].setBounds(xpos, ypos, xwidth, yheight);	
			ycoordinate=ycoordinate+80;
			 		
		  } else {
			  gostep++;
		  }
		}
		
		if (gostep==2) {	
			ttt="We go to " + ts1;
			findtheposition(250,ycoordinate,1000,40);
			texthelpLabel[4].setText(ttt);
			texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);	
			ycoordinate=ycoordinate+40;		
			// The arc starts at tick 0 (x 310) with its top at 100-5*max, so its bottom always
			// lands at y 121, just above the line at 130.
			findtheposition(310,100-5*max,80*max,5*max+21);
			arcLabel.setIcon(arcIcon);
			arcLabel.setBounds(xpos, ypos, xwidth, yheight);
		}
		
		if (gostep==3) {
		    // With a zero addend the walk ends here and go2b is disabled.
		    if (min==0) {
		    	ttt="and because the second number is 0, that's the answer";
			    findtheposition(250,ycoordinate,900,40);
			    texthelpLabel[5].setText(ttt);
			    texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight); 
				go2b.setEnabled(false);
		    	
			}			
		   if (min>0) {		
			String ss;
			if (min==1) {	ss=  " one step ahead";} else {
			ss = Integer.toString(min) + " steps ahead";
			}
			ttt = "and then we move on  " + ss;
			findtheposition(250,ycoordinate,800,40);
			texthelpLabel[5].setText(ttt);
			texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);	
			ycoordinate=ycoordinate+40;
		   
		   if (min>0) {	
		    for (int ii=0;ii<min;ii++) {
		   
			// Unit arc ii spans tick max+ii to max+ii+1: for 6+3 the arcs start at x 790, 870 and
			// 950 and end on tick 9.
			findtheposition(310+80*(max+ii),100,80,30);
			unitarcLabel[ii].setBounds(xpos, ypos, xwidth, yheight);				
		  }
		   }
		 }
		}
		
		// tt2 > 0 keeps this line from appearing when the second addend is 0; when only the first
		// is 0, min is 0 and step 3 already ended the walk.
		if ((gostep==4)&(tt2>0)) {
			ttt="The number we reach is the answer.";
			findtheposition(250,ycoordinate,800,40);
			texthelpLabel[6].setText(ttt);
			texthelpLabel[6].setBounds(xpos, ypos, xwidth, yheight);
			go2b.setEnabled(false);
		}		
	}
	/*****************************************************************************************/
	public void clearinstructions() {
			// Hides the instructions, results and help overlays together, since exithelpb serves
			// all of them, then re-enables buttons by stage: play only outside the exercises, end
			// only during them.
			instructionsLabel.setBounds(0,0,0,0);
			exithelpb.setBounds(0,0,0,0);
			gob.setBounds(0,0,0,0);
			instructions1b.setEnabled(true);
			for (int ii=1; ii<11;ii++) {
				lineLabel[ii].setBounds(0,0,0,0);
			}
			exitb.setEnabled(true);
			baseLabel.setBounds(0,0,0,0);
			for (int ii=0; ii<11;ii++) {
				texthelpLabel[ii].setBounds(0,0,0,0);	 
				verticallineLabel[ii].setBounds(0,0,0,0);
				linenumberLabel[ii].setBounds(0,0,0,0);
				unitarcLabel[ii].setBounds(0,0,0,0);
			}
			numberlinebaseLabel.setBounds(0,0,0,0);
			numberlineLabel.setBounds(0,0,0,0);
			arcLabel.setBounds(0,0,0,0);
			go2b.setBounds(0,0,0,0);
			if (stage!=2){
			playb.setEnabled(true);	
			}
			homeb.setEnabled(true);	
			exitb.setEnabled(true);	
			instructions1b.setEnabled(true);					
			if (stage==2){
			theendb.setEnabled(true);	
			}			
	 }
	
	
	public void drawnumberline() {
	     findtheposition(260,50,900,150);
	     numberlinebaseLabel.setBounds(xpos, ypos, xwidth, yheight);
	     findtheposition(260,130,900,5);
	     numberlineLabel.setBounds(xpos, ypos, xwidth, yheight);
	     // Eleven ticks 80 design pixels apart from x 310; the 40-wide digit label starts 15
	     // pixels left of its tick so the digit sits over it.
	     for(int ii=0;ii<11;ii++) {
	     findtheposition(310+80*ii,120,5,24);
	     verticallineLabel[ii].setBounds(xpos, ypos, xwidth, yheight);
	     findtheposition(295+80*ii,144,40,40);
	     linenumberLabel[ii].setBounds(xpos, ypos, xwidth, yheight);	      
	 }		
	}
			
	/*****************************************************************************/
	public void finddateString(){
		Date dNow = Calendar.getInstance().getTime( );
		// The day-month-year form has no comma, which the comma-separated history file requires.
		SimpleDateFormat ft = new SimpleDateFormat ("dd-MM-yyyy");		
	    strDate = ft.format(dNow);  //// creates the date string      
	}
	
	/* finds the successes in the answers */
	
	public void findthesuccesses(){
		// Counts exercises whose answer equals the result; unanswered ones hold 0 and count only
		// when the result is 0.
		theSuccesses=0;
		for(int ii=1;ii<17;ii++) {
			if (theAnswer[ii]==theRezult[ii]) {
			  theSuccesses++;
			}
		}		
	}
	
	  /**
	   * Starts a round: lays out the keyboard tiles 0 to 10, 65 design pixels apart at y 630,
	   * draws a new set of exercises, then either shows the first-time instructions with the tiles
	   * disabled or goes straight to the exercises.
	   */
	  public void imagesrun(){		
		issolving=true;			
		for(int ii=0;ii<11;ii++) { 
			fontSize=(int)(44*xpixel);
			textbuttonLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize)); 
			buttonLabel[ii].setIcon(nullIconY);
			textbuttonLabel[ii].setText(Integer.toString(ii));
			findtheposition(350+ ii*65,630,60,50);
			buttonLabel[ii].setBounds(xpos, ypos, xwidth, yheight);
			textbuttonLabel[ii].setBounds(xpos, ypos, xwidth, yheight);
		}
		findtheposition(340,620,735,70);
		answersPanelLabel1.setBounds(xpos, ypos, xwidth, yheight);
		// The set is drawn before either branch, so it exists when gob later calls writeexercises.
		defineexercise(); // the exercises are defined here
		theendb.setEnabled(false);	
		exitb.setEnabled(false);	
		if (firsttime==true) {
			stage=1;	
			instructions1b.setEnabled(false);
			homeb.setEnabled(false);
			issolving=false;	
			buttonsnotenabled();
			writeinstructions(stage); 					
		} else {
			// Later rounds skip the instructions and time from the moment the exercises appear.
			stage=2;
			exitb.setEnabled(true);
			homeb.setEnabled(true);
			instructions1b.setEnabled(true);
		    writeexercises();
		    issolving=true;			
		}		
	}
	/*****************************************************************************************/	           	
	public void clearHistoryDisplay(){
		// x -1000 moves the history table, its headers and the scroll arrows out of view; the
		// arrows get zero bounds.
		for(int ii=1;ii<4;ii++) {
			explainPanelLabel[ii].setBounds(-1000,0,0,0);
			explainLabel[ii].setBounds(-1000,0,0,0);	
		}
		for(int ii=1;ii<11;ii++) {
			for(int j=1;j<4;j++) {
				historyLabel[ii][j].setBounds(-1000,0,0,0);
				texthistoryLabel[ii][j].setBounds(-1000,0,0,0);				
			}
		}
		uparrowLabel.setBounds(0,0,0,0);
	    downarrowLabel.setBounds(0,0,0,0);		
	}	
	
	/*****************************************************************************************/
	/********** writes the start screen with the history buttons **************************/	
	public void screenForChoices() {	
		// Start screen: info text on the blue left half and the history buttons on the right half.
		// Everything from the play and help screens is moved away first.
		clearHistoryDisplay();
		playb.setEnabled(true);
		// These zero bounds are immediately superseded by the clearHistoryDisplay call at the end,
		// which moves the headers off-screen.
		for(int ii=1;ii<4;ii++) {
			explainPanelLabel[ii].setBounds(0,0,0,0);
			explainLabel[ii].setBounds(0,0,0,0);			
		}
		explainPanel1.setBounds(-1000,0,0,0);
		explainLabel1.setBounds(-1000,0,0,0);
		for(int ii=0;ii<11;ii++) {
			textbuttonLabel[ii].setBounds(-1000,0,0,0);			
			buttonLabel[ii].setBounds(-1000,0,0,0);			
		}
		for(int ii=1;ii<11;ii++) {
			for(int j=1;j<4;j++) {
				historyLabel[ii][j].setBounds(-1000,0,0,0);
				texthistoryLabel[ii][j].setBounds(-1000,0,0,0);				
			}
		}
		for(int ii=0;ii<21;ii++) {
			helpLabel[ii].setBounds(-1000,0,0,0);		
			texthelpLabel[ii].setBounds(-1000,0,0,0);	
		}
		opLabel.setBounds(-1000,0,0,0);		
		op2Label.setBounds(-1000,0,0,0);			
		// The two background panels split the frame at half its width.
		backgroundPanelLabel.setBounds(0,0,screenW/2,screenH);	
		backgroundPanelLabel.setIcon(blueIcon);
		historyPanelLabel.setIcon(lightblueIcon);
		historyPanelLabel.setBounds(screenW/2,0,screenW/2,screenH);
		findtheposition(70,160,530,80);
		infoPanelLabel.setBounds(xpos, ypos, xwidth, yheight);			
		fontSize=(int)( xpixel*22);
		infoLabel1.setFont(new Font("Serif",Font.BOLD, fontSize));	
		infoLabel1.setForeground(Color.blue);
		infoLabel1.setHorizontalAlignment(JLabel.CENTER);
		infoLabel1.setVerticalAlignment(JLabel.CENTER);
		infoLabel1.setText("ADDITION NUMBERS WITH");
		infoLabel2.setFont(new Font("Serif",Font.BOLD, fontSize));	
		infoLabel2.setForeground(Color.blue);
		infoLabel2.setHorizontalAlignment(JLabel.CENTER);
		infoLabel2.setVerticalAlignment(JLabel.CENTER);
		infoLabel2.setText("RESULT UP TO 10");
		findtheposition(70,160,530,40);
		infoLabel1.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(70,200,530,40);
		infoLabel2.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(700 ,20,170 ,30);
		historyb.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(890 ,20,250 ,30);
		newhistoryb.setBounds(xpos, ypos, xwidth, yheight);
		clearHistoryDisplay();		
	}
	
	public void clearScreenOfplay() {
		
		// Empties the answer texts and resets every tile to the plain image so a new round starts
		// blank; the stars from the last results are hidden.
		for(int ii=1;ii<17;ii++) {
			operationPanelLabel[ii].setBounds(0,0,0,0);
		    textnumberLabel[ii][1].setBounds(0,0,0,0);
			textplusLabel[ii].setBounds(0,0,0,0);
		    textnumberLabel[ii][2].setBounds(0,0,0,0);
			textequalLabel[ii].setBounds(0,0,0,0);
		    textnumberLabel[ii][3].setBounds(0,0,0,0);textnumberLabel[ii][3].setText("");
		    answerLabel[ii][1].setBounds(0,0,0,0);answerLabel[ii][1].setIcon(IconO);
		    textnumberLabel[ii][4].setBounds(0,0,0,0);
		    answerLabel[ii][2].setBounds(0,0,0,0);
		}		
		starLabel[1].setBounds(0,0,0,0);	
		starLabel[2].setBounds(0,0,0,0);
	}
	
	
	/**
	 * Hides the help backdrop and its texts and the overlay buttons, leaving the number line
	 * itself untouched.
	 */
	public void clearhelp(){		
		baseLabel.setBounds(0,0,0,0);
		selectionLabel.setBounds(0,0,0,0);
		exithelpb.setBounds(0,0,0,0);			
		gob.setBounds(0,0,0,0);
		for(int ii=0;ii<21;ii++) {			
			helpLabel[ii].setBounds(-1000,0,0,0);		
			texthelpLabel[ii].setBounds(-1000,0,0,0);	
		}
	}

	/**
	 * Switches from the start screen to the exercise screen, then starts the round through
	 * imagesrun.
	 */
	public void screenForPlay() {//// the screen for playing
		clearHistoryDisplay ();
        backgroundPanelLabel.setBounds(-3000,0,0,0);
        historyPanelLabel.setBounds(-3000,0,0,0);
		historyb.setBounds(-400 ,0,0 ,0);
		newhistoryb.setBounds(-400,0,0,0);
		infoPanelLabel.setBounds(-3000,0,0,0);
		backgroundPanelLabel.setBounds(-1000,0,0,0);
		historyPanelLabel.setBounds(-1000,0,0,0);		
		infoLabel1.setBounds(-1000,0,0,0);
		infoLabel2.setBounds(-1000,0,0,0);	
		// Wall over the top 75 percent and floor under the rest; the keyboard at design y 630 sits
		// on the floor.
		wallPanelLabel.setBounds(0,0,screenW,(int)(0.75*screenH)); 
		floorPanelLabel.setBounds(0,(int)(0.75*screenH),screenW,(int)(0.25*screenH)); 
		findtheposition(20,135,65,55);
		homeb.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(20,200,65,55);
		instructions1b.setBounds(xpos, ypos, xwidth, yheight);
		instructions1b.setEnabled(true);
		findtheposition(20,265,65,55);
		theendb.setBounds(xpos, ypos, xwidth, yheight);
		theendb.setEnabled(true);
		imagesrun();
	}
		
	/*****************************************************************************/
	/*****************************************************************************/

	/*****************************************************************************/
	public void initialiseHistory() {
		// Opening a Formatter truncates or creates the file, so closing right away leaves an empty
		// history file.
		HistoryData history=new HistoryData();  // creates a new empty history file
		history.openfile();
		history.closefile();	
	}

  /**
   * Appends today's result by rewriting the whole file: the records are read into the arrays
   * first, because opening the writer truncates the file, then each old record is written back in
   * order, followed by the new one.
   */
  public void Dealwritehistoryfile() {  /// reads the history txt file and writes it with the new result
	    readHistoryFile(); 
	    HistoryData history1=new HistoryData();
	    if (history1.openfile()!=0) { return; }  // the file cannot be written: the record is not kept
	    for (int ii=1;ii<allrecords+1;ii++) {
	    	history1.addRecord(stdate[ii], succ[ii] ,sec[ii]); 
	    }
    	history1.addRecord(strDate, theSuccesses,theSeconds);
    	history1.closefile();    		
	}	
	/*****************************************************************************/
  public void makesttime() {  /// finds the string of time needed to calculate and answer to a test
		// Formats each stored time for the table: 125 seconds becomes "2  m. and 5 s." and 45
		// becomes "45 s.".
		int minutes=0;
		int secs=0;
		String ss1,ss2;		
		for(int ii=1;ii<allrecords+1;ii++) { 
			minutes=sec[ii]/60;
			secs=sec[ii]%60;
			ss1="";ss2="";
			if (minutes>0) { ss1=Integer.toString(minutes) + "  m. and "; }
			ss2=Integer.toString(secs) + " s.";
	        sttime[ii]=ss1+ss2; 	     
		}	
  }
  
	/**
	 * Reads the file again, so the table reflects the latest test, then shows the column headers
	 * and up to ten rows starting at record ff.
	 */
	public void displayHistory(){ 
		readHistoryFile();
		fontSize=(int)( 26*xpixel);
		for(int ii=1;ii<11;ii++) {
			for(int j=1;j<4;j++) {
				texthistoryLabel[ii][j].setFont(new Font("Serif",Font.BOLD, fontSize));					
			}
		}	
		fontSize=(int)( 24*xpixel);
		for(int ii=1;ii<4;ii++) {
		explainLabel[ii].setFont(new Font("Serif",Font.BOLD, fontSize));				
		}
		explainLabel[1].setText("date");
		explainLabel[2].setText("succ.in 16 exercises");
		explainLabel[3].setText("time");
		makesttime();  /// finds the string of time needed to calculate and answer to a test	
		findtheposition(700,70,170,40);
		explainLabel[1].setBounds(xpos, ypos, xwidth, yheight);
        explainPanelLabel[1].setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(890,70,240,40);
		explainLabel[2].setBounds(xpos, ypos, xwidth, yheight);
        explainPanelLabel[2].setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(1150,70,180,40);
		explainLabel[3].setBounds(xpos, ypos, xwidth, yheight);
        explainPanelLabel[3].setBounds(xpos, ypos, xwidth, yheight);        
        // Rows are 50 design pixels apart starting at y 120.
        int ff=1,ypix=70;     
        // writes the last ten records, if there are more than 10
	    if (allrecords>10) {
	    	// Shows the newest ten: with 25 records ff is 16 and rows show 16 to 25; the up arrow
	    	// starts disabled because the newest end is already shown, and the down arrow scrolls
	    	// to older records. With ten or fewer, the arrows keep the zero bounds
	    	// clearHistoryDisplay gave them.
	    	ff=allrecords-9;		
		    findtheposition(940,630,40,60);
		    downarrowLabel.setBounds(xpos, ypos, xwidth, yheight);	
		    findtheposition(1040,630,40,60);
		    uparrowLabel.setBounds(xpos, ypos, xwidth, yheight);
		    uparrowLabel.setEnabled(false);
		    downarrowLabel.setEnabled(true);		
	    }
	 	theFirst=ff; int jj=0;
        // With no records the loop is skipped and only the headers show.
        for(int ii=ff;ii<allrecords+1;ii++) {
        	jj++;       	
		    findtheposition(700,ypix+50*jj,170,40);
		    historyLabel[jj][1].setBounds(xpos, ypos, xwidth, yheight);;
		    texthistoryLabel[jj][1].setBounds(xpos, ypos, xwidth, yheight);
		    texthistoryLabel[jj][1].setText(stdate[ii]);
		    findtheposition(890,ypix+50*jj,240,40);
		    historyLabel[jj][2].setBounds(xpos, ypos, xwidth, yheight);
		    texthistoryLabel[jj][2].setBounds(xpos, ypos, xwidth, yheight);
		    texthistoryLabel[jj][2].setText(Integer.toString(succ[ii]));
		    findtheposition(1150,ypix+50*jj,180,40);
		    historyLabel[jj][3].setBounds(xpos, ypos, xwidth, yheight);
		    texthistoryLabel[jj][3].setBounds(xpos, ypos, xwidth, yheight);
		    texthistoryLabel[jj][3].setText(sttime[ii]);
	    }   	
	}	

	/************************************************************************************************************************************/
	/***********************************************************************************************************************************/
	/* inner class for listening the mouse interation*/   
	/***********************************************************************************************************************************/	
	class theMouseListener  extends MouseInputAdapter { 
		/**
		 * One listener class serves every clickable label; each handler compares the event source
		 * and acts on the outer frame's fields.
		 */
		public theMouseListener() {
	    }
	    @Override
        public void mouseClicked(MouseEvent e) {	
	    int ff=0;	    				 			 
		
		/**click on down arrow for history ***/
		
	    if(e.getSource() ==  downarrowLabel) {
	    	// Scrolls one record older: the rows show theFirst-1 to theFirst+8. With theFirst 16
	    	// and 25 records they show 15 to 24, and the up arrow becomes enabled.
	    	ff=theFirst-1;
	    	// The bound keeps theFirst at 1 or more whatever the arrow's enabled state.
	    	if (theFirst > 1) {	
	    		for(int ii=1;ii<11;ii++) { 
					texthistoryLabel[ii][1].setText(stdate[ff]);
					texthistoryLabel[ii][2].setText(Integer.toString(succ[ff]));
					texthistoryLabel[ii][3].setText(sttime[ff]);	
					ff++;
				}
	    		theFirst--;
				if (theFirst==allrecords-9){ uparrowLabel.setEnabled(false);	}
				else { uparrowLabel.setEnabled(true); }
				if (theFirst==1) { downarrowLabel.setEnabled(false);	}		
				else {downarrowLabel.setEnabled(true); }	
			}
	    }		 				
	  /**click on up arrow  for history ***/
		if (e.getSource() ==  uparrowLabel) { 
			ff=theFirst;
			// Scrolls one record newer, rows theFirst+1 to theFirst+10; the bound keeps the last
			// row at allrecords.
			if (theFirst<allrecords-9) {						
				for(int ii=1;ii<11;ii++) { 
					ff++;	
					texthistoryLabel[ii][1].setText(stdate[ff]);
					texthistoryLabel[ii][2].setText(Integer.toString(succ[ff]));
					texthistoryLabel[ii][3].setText(sttime[ff]);	
				}	
				theFirst++;
				if (theFirst==allrecords-9){ uparrowLabel.setEnabled(false);	}
				else { uparrowLabel.setEnabled(true); }
				if (theFirst==1) { downarrowLabel.setEnabled(false);	}		
				else {downarrowLabel.setEnabled(true); }	
			}	
		}		
		/**click on circle button 1 ***/ 
        if(e.getSource() ==  circle1Label) {
         	// The two circles act as a pair of radio buttons: clicking one shows it dotted and the
         	// other plain.
         	circle1Label.setIcon(circledotIcon);
        	circle2Label.setIcon(circleWIcon);  
        }
		/**click on circle button 2 **/
    	if(e.getSource() ==  circle2Label) {
    		 circle1Label.setIcon(circleWIcon);					
			 circle2Label.setIcon(circledotIcon);  	
        }
    	/** click on a exercise to change the answer where necessary**/
    	for(int ii=1;ii<17;ii++) {	
    		// A click on an answer means different things by phase: while solving it reopens that
    		// exercise; after the end it opens the help for a wrong answer.
    		if (e.getSource() ==  textnumberLabel[ii][3]) {	
    			// The previous green tile is reset first, then the clicked exercise becomes the
    			// writing position with its answer cleared to 0 and unanswered, so the next digit
    			// goes there.
    			if (issolving) {
    				if (postowrite<17) {	answerLabel[postowrite][1].setIcon(IconO); }
    				postowrite=ii; isgivenanswer[postowrite]=false;
    				textnumberLabel[ii][3].setText("");
    				theAnswer[postowrite]=0; 	
    				answerLabel[postowrite][1].setIcon(IconG);	
    			}
    			// Help is offered only for a wrong answer; buttons are locked until the help is
    			// closed, and gostep 0 with ycoordinate 0 starts the walkthrough afresh on a newly
    			// drawn number line.
    			if ((!issolving)&(theAnswer[ii]!=theRezult[ii])) {
                    clearinstructions(); ycoordinate=0;gostep=0;
                    go2b.setEnabled(true);   
                    playb.setEnabled(false);  
                    homeb.setEnabled(false);
                    exitb.setEnabled(false);             
					instructions1b.setEnabled(false); 	
					exithelpb.setEnabled(true);
    				postowrite=ii;	
                    drawnumberline();
    				givehelp();    
    		   	}		
    		}
    	}
    	/*****  the buttons for numbers 0,1,2,3,4,5,6,7,8,9,10 were clicked on **/
     	for(int ii=0;ii<11;ii++) {
		// Disabled tiles are ignored here because the label still receives the click.
		if((e.getSource() ==  textbuttonLabel[ii])&&(textbuttonLabel[ii].isEnabled())) { 
				issolving=true;						
				textnumberLabel[postowrite][3].setText(Integer.toString(ii));					
				answerLabel[postowrite][1].setIcon(IconO);
				theAnswer[postowrite]=ii; // put the answer in the theAnswer[] array
				isgivenanswer[postowrite]=true; 
				// After storing the answer the green tile moves to the lowest unanswered exercise;
				// once all 16 are answered no tile is green.
				findthenextfreeposition(); //// finds the next position to give an answer
				if (postowrite<17) {
				answerLabel[postowrite][1].setIcon(IconG); } // colours the exercise in green to write a number	
			}
		}
    }
	@Override
    public void mouseDragged(MouseEvent e){

    }
	@Override
	public void mousePressed(MouseEvent arg0) {
			
	}
	@Override
	public void mouseReleased(MouseEvent arg0) {
	}
	@Override
	public void mouseEntered(MouseEvent arg0) {
	}
	/**
	 * Takes an AWT Event, so it overloads rather than overrides the listener method that Swing
	 * calls.
	 */
	public void mouseExited(Event e) { };
	
	}  // closes the inner class theMouseListener

	/************************************************************************************************************************************/
	class HistoryData {
	       /**
	        * Writer for this instance, set by openfile and cleared by closefile.
	        */
	       private Formatter output;
           /**
            * Returns 0 when the file is open for writing and 1 when it cannot be opened, with
            * output left null; opening truncates an existing file or creates a new one.
            */
           public int openfile(){
    	       try	{
    	    	   File file=DataPaths.getDataFile("Files/"+filenameSt);
    	           output = new Formatter(file);
     	       } catch (Exception e) { 
    	    	   output=null;
    	    	   return 1;
    	       }    
    	       return 0;
           }	
           
       	// close file 
       	public void closefile(){
       	    // Does nothing when the writer is not open, and clears it so a second call has no
       	    // effect.
       	    if (output!=null){
       		  output.close();
      		  output=null;
            }
       	}
  	
       	/**************************************************************************/	
       	public int openfileRead(){		
       		// Returns 0 when the file is open for reading through the outer Scanner and 1 when it
       		// does not exist, leaving input null.
       		try	{
       			File file=DataPaths.getDataFile("Files/"+filenameSt);
   				input = new Scanner(file, "UTF-8");
   				return 0;
   			} catch (FileNotFoundException e){
                   input = null;
				return 1;
			}
       	}	
          
       	/**
       	 * Closes and clears the shared Scanner, whichever instance opened it.
       	 */
       	public void closefileRead(){
    		if (input!=null){
    			  input.close();
    				input=null;
    	       }
       	}
       	
       	  /*Calls for the reading the History file */       
       	public  void readhistoryfile(){ 
    		// A missing file is created empty and the record arrays and allrecords keep their
    		// previous values; otherwise every line is parsed into the arrays.
    		HistoryData history=new HistoryData();
    		if (history.openfileRead()==0) {
    		     readRecords();
    	         closefileRead();
    		} else {
    			// Creating the file here means the next read finds it and sees no records.
    			initialiseHistory(); 
    		}
    		
       	}	
    	/**
    	 * Parses each line "<date>,12,95" into stdate "<date>", succ 12 and sec 95, record counter
    	 * at index counter from 1. A non-empty line must contain two commas, and the two fields
    	 * after them must be integers.
    	 */
    	public void readRecords(){        // read history record from file 	    
            int counter=0; int j=0;
    		String aux="";
    		int m=0; String lineinput;
    		while( input.hasNextLine() ){    //test we can read more  
    			counter++;
    			// Records start at index 1, so record n needs length n+1; at 1000 records the
    			// arrays grow to 2000 before record 1000 is stored.
    			if (counter==stdate.length) {  // more records than the arrays hold: double them
    				stdate=Arrays.copyOf(stdate,2*counter); succ=Arrays.copyOf(succ,2*counter);
    				sec=Arrays.copyOf(sec,2*counter); sttime=Arrays.copyOf(sttime,2*counter);
    			}
    			boolean there=false,there1=false;
    			lineinput=input.nextLine();    /// reads 1 line
    			m=lineinput.length();
    			j=0; int k=0;	
     			
    			// Scans one character at a time for the first comma; the date is everything before
    			// it and j then marks the start of the success count.
    			if (m>0) {
        			there=false;
        			while (there==false) {
        				aux=lineinput.substring(k,k+1);  //reads the next character of the date
        				if (aux.equals(",")) {    //test if a comma 		
    	        			aux=lineinput.substring(j,k); 
                			stdate[counter]=aux; 
            				there=true;				
            				j=k+1;	//keep the start of the succ value				
        				}	        		
        		        k++;	//goes to the next character
           		 }
        		}         		
            	//search for second comma	again
        		if (m>0) {				
        		  // Continues from k, just past the first comma, up to the second; the text
        		  // between the commas is the success count.
        		  there1=false;
        		  while (there1==false) {
        		   aux=lineinput.substring(k,k+1);     	
         			if (aux.equals(",")) {	       		
             			there1=true; 
             			aux=lineinput.substring(j,k); 
            			succ[counter]=Integer.parseInt(aux);         
             			j=k+1 ; //keep the start of the seconds value
        				}	        		
        		     k++; //moves to the next character
             		  }
                	}         		
        		// Everything after the second comma is the number of seconds.
        		if (m>0) {
    				aux=lineinput.substring(j,m);		     
    				sec[counter]=Integer.parseInt(aux); 					
     						
    			}			
    	    }        
            // Counts every line read, including empty ones, so an empty line still takes a row.
            allrecords=counter;   
    		if (m==0){    /// empty file or empty last line: the history file is created again
    		      initialiseHistory(); 
    		}
    	} 
    	
    	/**
    	 * Writes one line in the comma-separated form readRecords parses; openfile must have
    	 * succeeded first, since it writes through output.
    	 */
    	public void addRecord( String Adate, int Asucc, int Asec ){
    		HistoryRecord aux1 = new HistoryRecord();		
    		aux1.setThedate(Adate);
    		aux1.setSuccesses(Asucc); 
    		aux1.setSeconds(Asec);
    		output.format("%s,%d,%d\n", aux1.getThedate(), aux1.getSuccesses(),
    				aux1.getSeconds() );
       	}	    	
	} 
	
	/************************************************************************************************************************************/	
	class HistoryRecord {
		/**
		 * Value holder for one history line, used by addRecord to pass the date, successes and
		 * seconds to the writer; the no-argument constructor starts with an empty date and zeros.
		 */
		private String thedate;
		private int successes;
		private int seconds;		
		public HistoryRecord()	{
			this("", 0, 0);  // call other HistoryRecord constructor 
		}		
		public HistoryRecord(String Adate, int Asuccesses, int Aseconds) {
			setThedate(Adate);
			setSuccesses(Asuccesses);
			setSeconds(Aseconds);		
	    }	
		public void setThedate( String Adate )        {
	        thedate =  Adate;
	    }	
	    public String getThedate()        {
	        return thedate;
	    }		    
	    public void setSuccesses( int Upsuccesses )        {
	        successes = Upsuccesses;
	    }	
	    public int getSuccesses()        {
	        return successes;
	    }			    
	    public void setSeconds( int Upseconds )        {
	        seconds = Upseconds;
	    }	
	    public int getSeconds()        		    {
	        return seconds;
	    }	
	}	

	}
