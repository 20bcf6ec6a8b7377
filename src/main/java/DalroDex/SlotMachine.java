/*
 * Runs a three-reel, five-line slot machine applet: init loads images, sounds and two text
 * windows, paint draws the reel stripes behind the machine frame with buttons, line markers and
 * labels, and the mouse and key handlers route presses to betting, spinning and window toggles.
 * Betting methods flip per-line "yes"/"no" flags and keep totalBet equal to the number of active
 * lines. doSpin starts a background thread running spin, which deducts the bet, scrolls each
 * stripe in 100-pixel steps, maps each reel's step count modulo 20 to symbol codes through
 * reel1Type to reel3Type, and then calls calculateWinnings to pay each active line. All state
 * lives in instance fields shared by the event thread and the spin thread, and spinning() blocks
 * bet changes while that thread is alive.
 */
package DalroDex;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

@SuppressWarnings("serial")
public class SlotMachine extends JApplet implements MouseListener,KeyListener,Runnable {	
	/**Images**************************************************************************************/
	private String openFrame = "no",openFrame2 = "no";
	private Image stripe1,stripe2,stripe3,slotMachine, spin,payouts,help,maxBet,clearBet,
	mute,soundOn,line1,line1On,line2,line2On,line3,line3On,line4,line4On,line5, line5On;
	/**
	 * Both windows are filled once in init and afterwards only shown or hidden.
	 */
	private JFrame window = new JFrame("Slot Machine Payouts"),window2 = new JFrame("Keyboard Commands");
	private Container content = getContentPane();
	//*Spinners********************************************************************************************/
	private int row1Y = -100,spin1=20,Stop1,row2Y=-100,spin2=20,Stop2,row3Y=-100,
			spin3=20,Stop3,row1Count=0,row2Count=0,row3Count=0;
	/**
	 * Each reel's step count modulo 20, set at the end of spin and read by the matching reelNType
	 * method to choose the codes in that reel's top, middle and bottom rows.
	 */
	public int row1Mod,row2Mod,row3Mod;
	/**Winning Lines********************************************************************************/
	private String showLine1Off="yes",showLine2Off="yes",showLine3Off="yes",showLine4Off="yes",
	showLine5Off="yes";
	/**
	 * Each rowNBet is 0 or 1, and totalBet is their sum, which is the credit cost of one spin.
	 * rowNResult holds a line's payout only inside calculateWinnings and is reset to 0 right after
	 * it is added to totalPayout.
	 */
	private int row1Bet=0,row2Bet=0,row3Bet=0,row4Bet=0, row5Bet=0,
	row1Result=0,row2Result=0,row3Result=0,row4Result=0, row5Result=0,
	totalBet=0,totalCredits=100,totalPayout=0;
	/**Labels***************************************************************************************/
	private String betLabel="0",creditsLabel="100",row1ResultLabel="0",row2ResultLabel="0",
			row3ResultLabel="0",row4ResultLabel="0",row5ResultLabel="0",payoutLabel="0",messageLabel="";
	/**
	 * Font for every text label drawn in paint.
	 */
	Font big = new Font("SansSerif", Font.BOLD, 20);
	/**Mapping Reel Positions**********************************/
	public int row1Top=0,row1Mid=0,row1Bot=0,
			row2Top=0,row2Mid=0,row2Bot=0,
			row3Top=0,row3Mid=0,row3Bot=0;
	/**Animation Thread & Sounds*****************************************************/
	Thread animate;
	/**
	 * Every play call is guarded by muteFlag, and muting stops all six clips.
	 */
	AudioClip soundHandle,soundSpin,soundWin,soundFail,soundWelcome,soundClick;
	/**
	 * 0 means sound on, which is the default, and 1 means muted; the button at (100,525) toggles
	 * it.
	 */
	public int muteFlag;
	@Override public void init() {
		// The layout is absolute: each button is an image painted at fixed coordinates, and
		// mousePressed hit-tests those same rectangles, so moving an image in paint needs a
		// matching change there.
		setSize(800,650);
		content.setLayout(null);
//Preload Images
		stripe1 = getImage(getDocumentBase(),"TestStripe1.png");
		stripe2 = getImage(getDocumentBase(),"TestStripe2.png");
		stripe3 = getImage(getDocumentBase(),"TestStripe3.png");	      
		slotMachine = getImage(getDocumentBase(),"slot_machine.png");	    
		payouts = getImage(getDocumentBase(),"Payouts.png");
		help = getImage(getDocumentBase(),"Help.png");
		spin = getImage(getDocumentBase(),"Spin.png");
		maxBet = getImage(getDocumentBase(),"maxBet.png"); 
		clearBet = getImage(getDocumentBase(),"clearBet.png");
		mute = getImage(getDocumentBase(),"Mute.png");
		soundOn = getImage(getDocumentBase(),"Sound.png");
		line1 = getImage(getDocumentBase(),"line1Off.png"); 
		line1On = getImage(getDocumentBase(),"line1On.png");
		line2 = getImage(getDocumentBase(),"line1Off.png"); 
		line2On = getImage(getDocumentBase(),"line1On.png");
		line3 = getImage(getDocumentBase(),"line1Off.png"); 
		line3On = getImage(getDocumentBase(),"line1On.png");
		line4 = getImage(getDocumentBase(),"line1Off.png"); 
		line4On = getImage(getDocumentBase(),"line1On.png");
		line5 = getImage(getDocumentBase(),"line1Off.png"); 
		line5On = getImage(getDocumentBase(),"line1On.png"); // all 5 lines share the same images
//Load Game Sounds
		soundHandle = getAudioClip(getDocumentBase(), "handle.au");
		soundSpin = getAudioClip(getDocumentBase(), "slot2spin.au");
		soundWin = getAudioClip(getDocumentBase(), "payout.au");
		soundFail = getAudioClip(getDocumentBase(), "youFail.au");
		soundWelcome = getAudioClip(getDocumentBase(), "bellIntro.au");
		soundClick = getAudioClip(getDocumentBase(), "click.au");
		// Listeners go on the content pane, which is made focusable at the end of init so it can
		// receive the key events handled by keyPressed.
		content.addKeyListener(this);
		content.addMouseListener(this);
//payouts window------------------------------    
			window.setLayout(new FlowLayout(FlowLayout.LEFT));
			window.add(new Label("1 Cherry pays:                 1 credit"));
			window.add(new Label("2 Cherries pays:              3 credits"));
			window.add(new Label("3 Cherries pays:              5 credits"));
			window.add(new Label("3 Oranges pays:            10 credits"));
			window.add(new Label("3 Lemons pays:             15 credits"));
			window.add(new Label("3 Plums pays:                25 credits"));
			window.add(new Label("3 Watermelons pays:   50 credits"));
			window.add(new Label("3 Bells pays Jackpot: 100 credits"));
//keyboard commands window----------------------------------------------------------
			window2.setLayout(new FlowLayout(FlowLayout.LEFT));
			window2.add(new Label("Hit SpaceBar to Spin Reel\t\t"));
			window2.add(new Label("Hit Enter to Max Bet\t\t"));
			window2.add(new Label("Hit Shift to Clear Bets\t\t"));
			window2.add(new Label("Hit 1 to Bet Line 1\t\t"));
			window2.add(new Label("Hit 2 to Bet Line 2\t\t"));
			window2.add(new Label("Hit 3 to Bet Line 3\t\t"));
			window2.add(new Label("Hit 4 to Bet Line 4\t\t"));
			window2.add(new Label("Hit 5 to Bet Line 5\t\t"));
//Done with Init 
		if (muteFlag == 0)soundWelcome.play();
		content.setFocusable(true); 	
	}@Override public void paint(Graphics g) {  
		// Stripes sit at x 100, 300 and 500, and their y comes from rowNY, which spin moves.
		g.drawImage(stripe1, 100, row1Y, this);
		g.drawImage(stripe2, 300, row2Y, this);
		g.drawImage(stripe3, 500, row3Y, this);
		g.drawImage(slotMachine, 0, 0, this);
		g.drawImage(payouts, 100, 425, this);
		g.drawImage(help, 100, 475, this);
		// When sound is on, the button offered is the mute image, and when muted it is the sound
		// image.
		if (muteFlag == 0) g.drawImage(mute, 100, 525, this);
		else {
			g.drawImage(soundOn, 100, 525, this); 
		}    
		g.drawImage(spin, 625, 425, this);
		g.drawImage(maxBet, 625, 475, this);
		g.drawImage(clearBet, 625, 525, this);
		g.drawImage(line1On, 25, 50, this); 
		if (showLine4Off.equals("yes"))
			g.drawImage(line1, 25, 50, this);
		g.drawImage(line2On, 25, 125, this); 
		if (showLine1Off.equals("yes"))
			g.drawImage(line2, 25, 125, this);
		g.drawImage(line3On, 25, 225, this); 
		if (showLine2Off.equals("yes"))
			g.drawImage(line3, 25, 225, this);
		g.drawImage(line4On, 25, 325, this); 
		if (showLine3Off.equals("yes"))
			g.drawImage(line4, 25, 325, this);
		g.drawImage(line5On, 25, 400, this); 
		if (showLine5Off.equals("yes"))
			g.drawImage(line5, 25, 400, this);  	
//labels
		g.setColor(Color.black);g.setFont(big);     
        // Bet and credits sit on the top row, the five line results stack every 20 pixels, and the
        // total payout follows below them.
        g.drawString(betLabel, 310, 450);
        g.drawString(creditsLabel, 520, 450);
        g.drawString(row1ResultLabel, 345, 540);
        g.drawString(row2ResultLabel, 345, 560);
        g.drawString(row3ResultLabel, 345, 580);
        g.drawString(row4ResultLabel, 345, 600);
        g.drawString(row5ResultLabel, 345, 620);
        g.drawString(payoutLabel, 345, 640);
        g.drawString(messageLabel, 480, 600);
	}@Override public void mousePressed(MouseEvent evt) {
		if (evt.getID() == MouseEvent.MOUSE_PRESSED) { 
        	if (evt.getX() >=625 && evt.getX() <=700  && evt.getY() >= 425 && evt.getY() <= 450){ 
        		doSpin();//spin            
	        }
	        if (evt.getX() >=100 && evt.getX() <=175  && evt.getY() >= 425 && evt.getY() <= 450){
				showPayout();//payouts
	        }
	        if (evt.getX() >=100 && evt.getX() <=175  && evt.getY() >= 475 && evt.getY() <= 500){
				showHelp();//help
	        }
	        // Muting stops any clip already playing, while unmuting only lets later play calls
	        // through and does not resume anything.
	        if (evt.getX() >=100 && evt.getX() <=175  && evt.getY() >= 525 && evt.getY() <= 550){
	        	if (muteFlag == 0){
					muteFlag = 1;
					soundHandle.stop();
					soundSpin.stop();
					soundWin.stop();
					soundFail.stop();
					soundWelcome.stop();
					soundClick.stop();
	        	}
	        	else muteFlag = 0; //unmute 
	        }
	        if (evt.getX() >=625 && evt.getX() <=700  && evt.getY() >= 475 && evt.getY() <= 500){
				showMaxBet();//Max bet
	        }
	        if (evt.getX() >=625 && evt.getX() <=700  && evt.getY() >= 525 && evt.getY() <= 550){
				clearBet();//ClearBet
	        }
	        // Line markers are 50 by 50 pixel boxes at x 25 to 75.
	        if (evt.getX() >=25 && evt.getX() <=75  && evt.getY() >= 125 && evt.getY() <= 175){
	        	row1Clicked();//row1
	        }
	        if (evt.getX() >=25 && evt.getX() <=75  && evt.getY() >= 225 && evt.getY() <= 275){
	        	row2Clicked();//row2
	        }
	        if (evt.getX() >=25 && evt.getX() <=75  && evt.getY() >= 325 && evt.getY() <= 375){
	        	row3Clicked();//row3
	        }
	        if (evt.getX() >=25 && evt.getX() <=75  && evt.getY() >= 50 && evt.getY() <= 100){
	        	row4Clicked();//row4
	        }
	        if (evt.getX() >=25 && evt.getX() <=75  && evt.getY() >= 400 && evt.getY() <= 450){
	        	row5Clicked();//row5
	        }
        repaint();
		} 
	}public void reel1Type() {
	    switch (row1Mod) {
	    case 0: row1Top = 1; row1Mid = 6; row1Bot = 1; break;//cherry
	    case 1: row1Top = 6; row1Mid = 1; row1Bot = 2; break;//bell
	    case 2: row1Top = 1; row1Mid = 2; row1Bot = 3; break;//cherry
	    case 3: row1Top = 2; row1Mid = 3; row1Bot = 4; break;//orange
	    case 4: row1Top = 3; row1Mid = 4; row1Bot = 5; break;//plum
	    case 5: row1Top = 4; row1Mid = 5; row1Bot = 6; break;//lemon
	    case 6: row1Top = 5; row1Mid = 6; row1Bot = 1; break;//melon
	    case 7: row1Top = 6; row1Mid = 1; row1Bot = 2; break;//bell
		case 8: row1Top = 1; row1Mid = 2; row1Bot = 3; break;//cherry
	    case 9: row1Top = 2; row1Mid = 3; row1Bot = 4; break;//orange
	    case 10: row1Top = 3; row1Mid = 4; row1Bot = 5; break;//plum
	    case 11: row1Top = 4; row1Mid = 5; row1Bot = 6; break;//lemon
	    case 12: row1Top = 5; row1Mid = 6; row1Bot = 1; break;//melon
	    case 13: row1Top = 6; row1Mid = 1; row1Bot = 2; break;//bell
	    case 14: row1Top = 1; row1Mid = 2; row1Bot = 3; break;//cherry
	    case 15: row1Top = 2; row1Mid = 3; row1Bot = 4; break;//orange
	    case 16: row1Top = 3; row1Mid = 4; row1Bot = 5; break;//plum
	    case 17: row1Top = 4; row1Mid = 5; row1Bot = 1; break;//lemon
	    case 18: row1Top = 5; row1Mid = 1; row1Bot = 1; break;//melon
	    case 19: row1Top = 1; row1Mid = 1; row1Bot = 6; break;//cherry
	    // A value outside 0 to 19 leaves the previous row codes in place and shows an error
	    // dialog.
	    default:JOptionPane.showMessageDialog(null,"Error!" );
	    System.out.println("Error!");
	    break;
	}}public void reel2Type() {
	    switch (row2Mod) {
	    case 0: row2Top = 1; row2Mid = 6; row2Bot = 1; break;//cherry
	    case 1: row2Top = 6; row2Mid = 1; row2Bot = 2; break;//bell
	    case 2: row2Top = 1; row2Mid = 2; row2Bot = 3; break;//cherry
	    case 3: row2Top = 2; row2Mid = 3; row2Bot = 1; break;//orange
	    case 4: row2Top = 3; row2Mid = 1; row2Bot = 2; break;//plum
	    case 5: row2Top = 1; row2Mid = 2; row2Bot = 4; break;//cherry
	    case 6: row2Top = 2; row2Mid = 4; row2Bot = 3; break;//orange
	    case 7: row2Top = 4; row2Mid = 3; row2Bot = 5; break;//lemon
	    case 8: row2Top = 3; row2Mid = 5; row2Bot = 1; break;//plum
	    case 9: row2Top = 5; row2Mid = 1; row2Bot = 2; break;//melon
	    case 10: row2Top = 1; row2Mid = 2; row2Bot = 4; break;//cherry    
	    case 11: row2Top = 2; row2Mid = 4; row2Bot = 5; break;//orange      
	    case 12: row2Top = 4; row2Mid = 5; row2Bot = 2; break;//lemon     
	    case 13: row2Top = 5; row2Mid = 2; row2Bot = 4; break;//melon     
	    case 14: row2Top = 2; row2Mid = 4; row2Bot = 1; break;//orange     
	    case 15: row2Top = 4; row2Mid = 1; row2Bot = 2; break;//lemon    
	    case 16: row2Top = 1; row2Mid = 2; row2Bot = 4; break;//cherry   
	    case 17: row2Top = 2; row2Mid = 4; row2Bot = 3; break;//orange      
	    case 18: row2Top = 4; row2Mid = 3; row2Bot = 1; break;//lemon      
	    case 19: row2Top = 3; row2Mid = 1; row2Bot = 6; break;//plum      
	    default:JOptionPane.showMessageDialog (null,"Error!");
	    System.out.println("Error!");
	    break;
	}}public void reel3Type() {
	    switch (row3Mod){
	    case 0: row3Top = 1; row3Mid = 6; row3Bot = 1; break;//cherry
	    case 1: row3Top = 6; row3Mid = 1; row3Bot = 2; break;//bell
	    case 2: row3Top = 1; row3Mid = 2; row3Bot = 3; break;//cherry  
	    case 3: row3Top = 2; row3Mid = 3; row3Bot = 1; break;//orange   
	    case 4: row3Top = 3; row3Mid = 1; row3Bot = 2; break;//plum   
	    case 5: row3Top = 1; row3Mid = 2; row3Bot = 4; break;//cherry    
	    case 6: row3Top = 2; row3Mid = 4; row3Bot = 3; break;//orange    
	    case 7: row3Top = 4; row3Mid = 3; row3Bot = 5; break;//lemon    
	    case 8: row3Top = 3; row3Mid = 5; row3Bot = 1; break;//plum    
	    case 9: row3Top = 5; row3Mid = 1; row3Bot = 2; break;//melon    
	    case 10: row3Top = 1; row3Mid = 2; row3Bot = 4; break;//cherry          
	    case 11: row3Top = 2; row3Mid = 4; row3Bot = 5; break;//orange          
	    case 12: row3Top = 4; row3Mid = 5; row3Bot = 2; break;//lemon         
	    case 13: row3Top = 5; row3Mid = 2; row3Bot = 4; break;//melon         
	    case 14: row3Top = 2; row3Mid = 4; row3Bot = 1; break;//orange         
	    case 15: row3Top = 4; row3Mid = 1; row3Bot = 2; break;//lemon         
	    case 16: row3Top = 1; row3Mid = 2; row3Bot = 4; break;//cherry        
	    case 17: row3Top = 2; row3Mid = 4; row3Bot = 3; break;//orange         
	    case 18: row3Top = 4; row3Mid = 3; row3Bot = 1; break;//lemon         
	    case 19: row3Top = 3; row3Mid = 1; row3Bot = 6; break;//plum        
	    default:JOptionPane.showMessageDialog(null, "Error!");
	    System.out.println("Error!");
	    break;
	}}public void calculateWinnings() {	
	    // Order matters within each line. Cherries are scored by how many lead from reel 1, and
	    // the later checks need three equal non-cherry codes, so they never overwrite a cherry
	    // result. For example, top codes 1, 1 and 3 fail the first check and get 3 from the
	    // second, and the third check fails because reel 2 is a cherry.
	    if(row1Bet == 1 && row1Top ==1 && row2Top ==1 && row3Top ==1)row1Result = 5; //3 cherries 5
	    if(row1Bet == 1 && row1Top ==1 && row2Top ==1 && row3Top !=1)row1Result = 3;
	    if(row1Bet == 1 && row1Top ==1 && row2Top !=1)row1Result = 1; 
	    if(row1Bet == 1 && row1Top ==2 && row2Top ==2 && row3Top ==2)row1Result = 10; //3 oranges 10
	    if(row1Bet == 1 && row1Top ==4 && row2Top ==4 && row3Top ==4)row1Result = 15; //3 lemons 15
	    if(row1Bet == 1 && row1Top ==3 && row2Top ==3 && row3Top ==3)row1Result = 25; //3 plums 25
	    if(row1Bet == 1 && row1Top ==5 && row2Top ==5 && row3Top ==5)row1Result = 50; //3 melons 50
	    // The jackpot message stays up until the next doSpin clears it.
	    if(row1Bet == 1 && row1Top ==6 && row2Top ==6 && row3Top ==6){row1Result = 100; messageLabel="Jackpot Jackpot Jackpot";}//3 Bells Jackpot 100
	   // The label is written even for lines not bet, so those lines show 0.
	   row1ResultLabel=Integer.toString(row1Result);
	   totalPayout = totalPayout + row1Result;
	   row1Result = 0; //reset result for next calc
	    if(row2Bet == 1 && row1Mid ==1 && row2Mid ==1 && row3Mid ==1)row2Result = 5; //3 cherries 5
	    if(row2Bet == 1 && row1Mid ==1 && row2Mid ==1 && row3Mid !=1)row2Result = 3;
	    if(row2Bet == 1 && row1Mid ==1 && row2Mid !=1)row2Result = 1;
	    if(row2Bet == 1 && row1Mid ==2 && row2Mid ==2 && row3Mid ==2)row2Result = 10; //3 oranges 10
	    if(row2Bet == 1 && row1Mid ==4 && row2Mid ==4 && row3Mid ==4)row2Result = 15; //3 lemons 15
	    if(row2Bet == 1 && row1Mid ==3 && row2Mid ==3 && row3Mid ==3)row2Result = 25; //3 plums 25
	    if(row2Bet == 1 && row1Mid ==5 && row2Mid ==5 && row3Mid ==5)row2Result = 50; //3 melons 50
	    if(row2Bet == 1 && row1Mid ==6 && row2Mid ==6 && row3Mid ==6){row2Result = 100; messageLabel="Jackpot Jackpot Jackpot";} //3 Bells Jackpot 100
	   row2ResultLabel=Integer.toString(row2Result);
	   totalPayout = totalPayout + row2Result;
	   row2Result = 0; //reset result for next calc
	    if(row3Bet == 1 && row1Bot ==1 && row2Bot ==1 && row3Bot ==1)row3Result = 5; //3 cherries 5
	    if(row3Bet == 1 && row1Bot ==1 && row2Bot ==1 && row3Bot !=1)row3Result = 3;
	    if(row3Bet == 1 && row1Bot ==1 && row2Bot !=1)row3Result = 1;
	    if(row3Bet == 1 && row1Bot ==2 && row2Bot ==2 && row3Bot ==2)row3Result = 10; //3 oranges 10
	    if(row3Bet == 1 && row1Bot ==4 && row2Bot ==4 && row3Bot ==4)row3Result = 15; //3 lemons 15
	    if(row3Bet == 1 && row1Bot ==3 && row2Bot ==3 && row3Bot ==3)row3Result = 25; //3 plums 25
	    if(row3Bet == 1 && row1Bot ==5 && row2Bot ==5 && row3Bot ==5)row3Result = 50; //3 melons 50
	    if(row3Bet == 1 && row1Bot ==6 && row2Bot ==6 && row3Bot ==6){row3Result = 100; messageLabel="Jackpot Jackpot Jackpot";} //3 Bells Jackpot 100	    
		  row3ResultLabel=Integer.toString(row3Result);
		  totalPayout = totalPayout + row3Result;
		  row3Result = 0; //reset result for next calc
		  if(row4Bet == 1 && row1Top ==1 && row2Mid ==1 && row3Bot ==1)row4Result = 5; //3 cherries 5
		    if(row4Bet == 1 && row1Top ==1 && row2Mid ==1 &&  row3Bot !=1)row4Result = 3;
		    if(row4Bet == 1 && row1Top ==1 && row2Mid !=1)row4Result = 1;	
		    if(row4Bet == 1 && row1Top ==2 && row2Mid ==2 && row3Bot ==2)row4Result = 10; //3 oranges 10
		    if(row4Bet == 1 && row1Top ==4 && row2Mid ==4 && row3Bot ==4)row4Result = 15; //3 lemons 15
		    if(row4Bet == 1 && row1Top ==3 && row2Mid ==3 && row3Bot ==3)row4Result = 25; //3 plums 25
		    if(row4Bet == 1 && row1Top ==5 && row2Mid ==5 && row3Bot ==5)row4Result = 50; //3 melons 50
		    if(row4Bet == 1 && row1Top ==6 && row2Mid ==6 && row3Bot ==6){row4Result = 100; messageLabel="Jackpot Jackpot Jackpot";} //3 diag bells Jackpot 100
		   row4ResultLabel=Integer.toString(row4Result);
		   totalPayout = totalPayout + row4Result;
		   row4Result = 0; //reset result for next calc
		    if(row5Bet == 1 && row1Bot ==1 && row2Mid ==1 && row3Top ==1)row5Result = 5; //3 cherries 5
		    if(row5Bet == 1 && row1Bot ==1 && row2Mid ==1 &&  row3Top !=1)row5Result = 3;
		    if(row5Bet == 1 && row1Bot ==1 && row2Mid !=1)row5Result = 1;	
		    if(row5Bet == 1 && row1Bot ==2 && row2Mid ==2 && row3Top ==2)row5Result = 10; //3 oranges 10
		    if(row5Bet == 1 && row1Bot ==4 && row2Mid ==4 && row3Top ==4)row5Result = 15; //3 lemons 15
		    if(row5Bet == 1 && row1Bot ==3 && row2Mid ==3 && row3Top ==3)row5Result = 25; //3 plums 25
		    if(row5Bet == 1 && row1Bot ==5 && row2Mid ==5 && row3Top ==5)row5Result = 50; //3 melons 50
		    if(row5Bet == 1 && row1Bot ==6 && row2Mid ==6 && row3Top ==6){row5Result = 100; messageLabel="Jackpot Jackpot Jackpot";} //3 diag bells Jackpot 100		    
			  row5ResultLabel=Integer.toString(row5Result);
			  totalPayout = totalPayout + row5Result;
			  payoutLabel=Integer.toString(totalPayout);
			  row5Result = 0; //reset result for next calc
			  // Credits rise by the whole payout, because spin already took the bet before the
			  // reels moved. For example, a bet of 5 from 100 credits leaves 95; a three-cherry
			  // line and a one-cherry line then pay 6, giving 101.
			  totalCredits = totalCredits + totalPayout;
			  if (totalPayout >= 1){
				  if (muteFlag == 0)soundWin.play();
			  }
			  // These warnings reflect the balance after the payout, checked against the current
			  // bet; doSpin clears or replaces them.
			  if (totalCredits == 0)messageLabel = "No credits left you lose"; 
			  if (totalCredits < totalBet && totalCredits != 0)messageLabel = "Must decrease bet to continue";		  
		      creditsLabel=Integer.toString(totalCredits);
		      totalPayout = 0; //reset total payout for next pay
	}@Override public void mouseClicked(MouseEvent evt) {
	}@Override public void mouseReleased(MouseEvent evt) {
	}@Override public void mouseEntered(MouseEvent evt) {
	}@Override public void mouseExited(MouseEvent evt) {
	}@Override public void run() {
		// The applet's own run only repaints; the animation uses the separate anonymous threads
		// created in doSpin and spin.
		repaint();
	}@Override public void start() {
	}@Override public void stop() {
	}@Override public void destroy() {
	}private boolean spinning() {
		// The spin thread runs from taking the bet until the payout.
		return animate != null && animate.isAlive();
	}public void doSpin() {
    	// A spin needs credits and at least one line bet; otherwise the press does nothing.
    	if (totalCredits != 0 && totalBet != 0) {
    		// This blocks a second spin thread while the reels run, since a second thread would
    		// deduct the bet again and share the Stop counters.
    		if (!spinning()) {
			      // Clears the previous spin's results before the new one starts.
			      row1ResultLabel = "0";row2ResultLabel="0";row3ResultLabel="0";row4ResultLabel="0";row5ResultLabel="0";payoutLabel="0";
			      if(totalCredits == 0)messageLabel = "No credits left you lose";
			      if(totalCredits >= totalBet && totalCredits != 0)messageLabel = "";
			      if(totalCredits < totalBet && totalCredits != 0)messageLabel = "Must decrease bet to continue"; 	 
			      if(totalCredits > totalBet && totalCredits != 0)messageLabel = "";
	      		// A spin starts only when credits cover the bet. For example, with 3 credits and 5
	      		// lines bet, the warning is set and nothing is deducted.
	      		if(totalCredits >= totalBet) {
	      			soundWin.stop();
	      			if (muteFlag == 0)soundHandle.play();
	      			// This sleeps on the caller's thread, which is the event thread for mouse and
	      			// key input, so the handle sound starts before the reels and no repaint
	      			// happens during that half second.
	      			try {Thread.sleep(500);
	    			} catch (InterruptedException e) {  e.printStackTrace(); }
					// spin runs off the event thread so its sleeps do not freeze painting. The
					// thread is stored in animate so spinning() can see it.
					animate = new Thread(new Runnable() {
			            @Override
						public void run() {
			            	spin();
			            }
			        }
					);
					animate.start();
          }}}
	}public void spin() {
		totalCredits = totalCredits - totalBet;
		creditsLabel=Integer.toString(totalCredits);
		// (int)(20*random+1) gives 1 to 20 steps for reel 1, 21 to 40 for reel 2 and 41 to 60 for
		// reel 3. The reels therefore stop from left to right, and the loop runs Stop3 times.
		Stop1 = (int)(spin1*Math.random()+1);//high # more spins
	    Stop2 = (int)(spin2*Math.random()+21);
	    Stop3 = (int)(spin3*Math.random()+41);	
	    if (Stop3 > 1) if (muteFlag == 0)soundSpin.play();
      while (Stop1 >= 1 || Stop2 >= 1  || Stop3 >= 1) {
      		if (Stop1 >= 1 ) {
			      // The stripe moves up 100 pixels per step and wraps from -1900 back to 100, so
			      // its y cycles through 20 positions from 100 to -1800. That is why 20 steps
			      // return it to the same place and why the count modulo 20 identifies the visible
			      // face.
			      row1Y = row1Y-100;
			      row1Count = row1Count + 1;
			      if (row1Y < -1800)row1Y = 100; 
			      Stop1 = Stop1-1;
      		}
      		if (Stop2 >= 1) {
		      row2Y = row2Y-100;
	      		row2Count = row2Count + 1;
		      if (row2Y < -1800)row2Y = 100;
		      Stop2 = Stop2 - 1;
      		}
      		if (Stop3 >= 1) {
		      row3Y = row3Y-100;
	      		row3Count = row3Count + 1;
		      if (row3Y < -1800)row3Y = 100;
		      Stop3 = Stop3 - 1;
      		}
            // Each step asks for a repaint from a short-lived thread and then sleeps 40 ms so the
            // step is seen. With 41 to 60 steps, a spin lasts about 1.6 to 2.4 seconds.
            new Thread(new Runnable() {
                @Override
				public void run() {
					SlotMachine.this.repaint();
                }
            }).start();
    		try {Thread.sleep(40);
    		} catch (InterruptedException e) {e.printStackTrace();
      }}
	      if (Stop3 == 0)soundSpin.stop();
	     	// Counts keep growing across spins and only the remainder matters. For example, spins
	     	// of 13 and 9 steps bring reel 1's count to 22, and 22 modulo 20 gives 2.
	     	row1Mod = row1Count % 20;
	    	reel1Type();
	    	row2Mod = row2Count % 20;
	    	reel2Type();
	    	row3Mod = row3Count % 20;
	    	reel3Type();	    
	    	// Scoring runs on the spin thread after the loop, so animate is still alive until
	    	// credits are updated, and bets stay locked until then.
	    	calculateWinnings();
	    	// The fail sound plays only when the payout leaves credits at exactly 0.
	    	if (totalCredits == 0) {
	    		if (muteFlag == 0)soundFail.play();
	    	}
	    	repaint();
	}public void showPayout() {
		if (openFrame.equals("no")) {
			window.setSize(260, 280);window.setVisible(true);
			openFrame = "yes";
		}else{
			window.setVisible(false); openFrame = "no";
	}}public void showHelp() {
		if (openFrame2.equals("no")) {
			window2.setSize(260, 280);window2.setVisible(true);
			openFrame2 = "yes";
		}else {
			window2.setVisible(false); openFrame2 = "no";
	}}public void showMaxBet() {
		if (spinning()) return;
		if (muteFlag == 0)soundClick.play();
		if (showLine1Off.equals("yes")){
			showLine1Off = "no";row1Bet = 1;
	    	totalBet = totalBet+ row1Bet;
	    	betLabel=Integer.toString(totalBet);
		}
		if (showLine2Off.equals("yes")){
			showLine2Off = "no";row2Bet = 1;
	    	totalBet = totalBet+ row2Bet;
	    	betLabel=Integer.toString(totalBet);
		}
		if (showLine3Off.equals("yes")){
			showLine3Off = "no";row3Bet = 1;
	    	totalBet = totalBet+ row3Bet;
	    	betLabel=Integer.toString(totalBet);
		}
		if (showLine4Off.equals("yes")){
			showLine4Off = "no";row4Bet = 1;
	    	totalBet = totalBet+ row4Bet;
	    	betLabel=Integer.toString(totalBet);
		}
		if (showLine5Off.equals("yes")){
			showLine5Off = "no";row5Bet = 1;
	    	totalBet = totalBet+ row5Bet;
	    	betLabel=Integer.toString(totalBet);
	    }
	}public void clearBet() {
		if (spinning()) return;
		if (muteFlag == 0)soundClick.play();
		if (showLine1Off.equals("no")){
			showLine1Off = "yes";row1Bet = 1;
	    	totalBet = totalBet-row1Bet;
	    	betLabel=Integer.toString(totalBet);
	    	row1Bet = 0;
		}
		if (showLine2Off.equals("no")){
			showLine2Off = "yes";row2Bet = 1;
	    	totalBet = totalBet-row2Bet;
	    	betLabel=Integer.toString(totalBet);
	    	row2Bet = 0;
		}
		if (showLine3Off.equals("no")){
			showLine3Off = "yes";row3Bet = 1;
	    	totalBet = totalBet-row3Bet;
	    	betLabel=Integer.toString(totalBet);
	    	row3Bet = 0;
		}
		if (showLine4Off.equals("no")){
			showLine4Off = "yes";row4Bet = 1;
	    	totalBet = totalBet-row4Bet;
	    	betLabel=Integer.toString(totalBet);
	    	row4Bet = 0;
		}
		if (showLine5Off.equals("no")){
			showLine5Off = "yes";row5Bet = 1;
	    	totalBet = totalBet-row5Bet;
	    	betLabel=Integer.toString(totalBet);
	    	row5Bet = 0;
	    }
	}public void row1Clicked() {
		if (spinning()) return;
		if (muteFlag == 0)soundClick.play();
		if (showLine1Off.equals("yes")){
			showLine1Off = "no";
			row1Bet = 1;    	
	    	totalBet = totalBet + row1Bet;
	    	betLabel=Integer.toString(totalBet);	    	
		}else {
			showLine1Off = "yes";
    		totalBet = totalBet - row1Bet;
    		betLabel=Integer.toString(totalBet);
    		row1Bet = 0;
    	}
	}public void row2Clicked() {
		if (spinning()) return;
		if (muteFlag == 0)soundClick.play();
		if (showLine2Off.equals("yes")){
			showLine2Off = "no";
			row2Bet = 1;    	
	    	totalBet = totalBet + row2Bet;
	    	betLabel=Integer.toString(totalBet);	    	
		}else {
			showLine2Off = "yes";
    		totalBet = totalBet - row2Bet;
    		betLabel=Integer.toString(totalBet);
    		row2Bet = 0;
    	}
	}public void row3Clicked() {
		if (spinning()) return;
		if (muteFlag == 0)soundClick.play();
		if (showLine3Off.equals("yes")){
			showLine3Off = "no";
			row3Bet = 1;    	
	    	totalBet = totalBet + row3Bet;
	    	betLabel=Integer.toString(totalBet);	    	
		}else {
			showLine3Off = "yes";
    		totalBet = totalBet - row3Bet;
    		betLabel=Integer.toString(totalBet);
    		row3Bet = 0;
    	}
	}public void row4Clicked() {
		if (spinning()) return;
		if (muteFlag == 0)soundClick.play();
		if (showLine4Off.equals("yes")){
			showLine4Off = "no";
			row4Bet = 1;    	
	    	totalBet = totalBet + row4Bet;
	    	betLabel=Integer.toString(totalBet);	    	
		}else {
			showLine4Off = "yes";
    		totalBet = totalBet - row4Bet;
    		betLabel=Integer.toString(totalBet);
    		row4Bet = 0;
    	}
	}public void row5Clicked() {
		if (spinning()) return;
		if (muteFlag == 0)soundClick.play();
		if (showLine5Off.equals("yes")){
			showLine5Off = "no";
			row5Bet = 1;    	
	    	totalBet = totalBet + row5Bet;
	    	betLabel=Integer.toString(totalBet);	    	
		}else {
			showLine5Off = "yes";
    		totalBet = totalBet - row5Bet;
    		betLabel=Integer.toString(totalBet);
    		row5Bet = 0;
    	}
	}@Override public void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_SPACE) 
			doSpin();
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			showMaxBet();
			repaint();
		}
		if(e.getKeyCode() == KeyEvent.VK_SHIFT){
			clearBet();
			repaint();
		}
		if(e.getKeyCode() == KeyEvent.VK_1){
			row1Clicked();
			repaint();
		}
		if(e.getKeyCode() == KeyEvent.VK_2){
			row2Clicked();
			repaint();
		}
		if(e.getKeyCode() == KeyEvent.VK_3){
			row3Clicked();
			repaint();
		}
		if(e.getKeyCode() == KeyEvent.VK_4){
			row4Clicked();
			repaint();
		}
		if(e.getKeyCode() == KeyEvent.VK_5){
			row5Clicked();
			repaint();
		}
	}@Override public void keyReleased(KeyEvent e) {
	}@Override public void keyTyped(KeyEvent e) {
	}

}
