import java.util.Locale;

/**
 * Gives the texts of the user's language table, filled once: Italian, Russian, else English. The
 * host's message line is standard output.
 */
class Messenger
{
	static StringTable table;

	static String GetString(int id)
	{
		if(table == null)
		{
			table = new StringTable();
			switch(Locale.getDefault().getLanguage())
			{
				case "it": Align0410.init(table); break;
				case "ru": Align0419.init(table); break;
				default: Align0409.init(table);
			}
		}
		return table.get(id);
	}

	static void Message(int id)
	{
		System.out.println(GetString(id));
	}
}
