/**
 * Fills a StringTable with the English texts for the align applet, each under an integer key. The
 * texts cover prompts, error messages, position and coordinate-system labels, and dialog buttons.
 */
class Align0409 extends Messages
{
	public static void init(StringTable a)
	{
		a.putString(0,"Applet for alining");

		a.putString(1,"Select object");
		// Keys 13 and 12 are the ids that Align passes to Messenger for its target and object
		// prompts.
		a.putString(13,"Select terget object");
		a.putString(12,"Select object(s) to align");
		a.putString(2,"Select slider");
		a.putString(3,"Select arc");
		a.putString(4,"Select contour");
		a.putString(5,"Select path");
		
		a.putString(6,"You must enter a number");
		a.putString(7,"Intersection test error");
		a.putString(11,"Try to increase tolerance or increase/decrease step length ");
		
		a.putString(44,"X position ");
		a.putString(45,"Y position ");
		a.putString(46,"Z position ");
		a.putString(47,"Individual aligning ");
		a.putString(48,"Offset");

		a.putString(49,"Minimum");
		a.putString(50,"Center");
		a.putString(51,"Maximum");
		a.putString(52,"User");
		a.putString(53,"World");
		a.putString(54,"Coordinates system");
		a.putString(55,"Selected");
		a.putString(56,"Target");
		a.putString(57,"Offset scale");

		
		// Keys are set out of order. Keys 8 to 10, 14 to 31, 33, 34 and 37 to 43 are never put.
		a.putString(35,"Apply");
		a.putString(36,"Cancel");
		a.putString(32,"Align Objects");
		a.putString(59,"Align position");
		a.putString(58,"Options");
	}
}
