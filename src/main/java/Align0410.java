/**
 * Fills a StringTable with the Italian texts for the align applet, under the same integer keys as
 * the English table, so a lookup by id finds the matching label.
 */
class Align0410 extends Messages
{
	public static void init(StringTable a)
	{
		a.putString(0,"Allinea");

		a.putString(1,"Seleziona oggetto");
		a.putString(13,"Seleziona basso oggetto");
		a.putString(12,"Seleziona oggetti");
		// Keys 2 to 7 and 11 hold the same English wording as the English table.
		a.putString(2,"Select slider");
		a.putString(3,"Select arc");
		a.putString(4,"Select contour");
		a.putString(5,"Select path");
		
		a.putString(6,"You must enter a number");
		a.putString(7,"Intersection test error");
		a.putString(11,"Try to increase tolerance or increase/decrease step length ");

		a.putString(44,"X posizionano");
		a.putString(45,"Y posizionano");
		a.putString(46,"Z posizionano");
		a.putString(47,"Individuo ");
		a.putString(48,"Distanza");

		// Keys 49 to 51 name the alignment positions, and keys 52 and 53 name the
		// coordinate-system choices.
		a.putString(49,"Minimo");
		a.putString(50,"Centro");
		a.putString(51,"Massimo");
		a.putString(52,"Utente");
		a.putString(53,"Assoluto");
		a.putString(54,"Sistema coordinate");
		a.putString(55,"Ogetti");
		a.putString(56,"Basso");
		a.putString(57,"Lunghezze");
		
		a.putString(35,"Applicare");
		a.putString(36,"Cancella");
		a.putString(32,"Allinea");
		a.putString(59,"Alinea posizionano");
		a.putString(58,"Opzioni");}
}
