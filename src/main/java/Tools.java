class Tools
{
	/**
	 * The array's length, 0 for null.
	 */
	static int CheckLenth(int[] a)
	{
		return a == null ? 0 : a.length;
	}
}
