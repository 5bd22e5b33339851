import java.util.HashMap;

/**
 * Texts by integer id; a language table fills it through putString.
 */
class StringTable extends HashMap<Integer, String>
{
	void putString(int id, String text)
	{
		put(id, text);
	}
}
