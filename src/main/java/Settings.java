import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;

/**
 * Values kept under names in a file of lines such as x=1.0; each name carries its '='. Until
 * LoadSettings finds the file, the values given stay.
 */
class Settings
{
	String file;
	String[] names;
	double[] values;

	Settings(String pFile, String[] pNames, double[] pValues)
	{
		file = pFile;
		names = pNames;
		values = pValues.clone();
	}

	void LoadSettings()
	{
		if(!new File(file).exists()) return;
		try
		{
			for(String line : Files.readAllLines(new File(file).toPath()))
				for(int i = 0; i < names.length; i++)
					if(line.startsWith(names[i])) values[i] = Double.parseDouble(line.substring(names[i].length()));
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	void SaveSettings()
	{
		try(PrintWriter w = new PrintWriter(file))
		{
			for(int i = 0; i < names.length; i++) w.println(names[i] + values[i]);
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	void ReInit(double value, int i)
	{
		values[i] = value;
	}

	double GetDoubleState(int i)
	{
		return values[i];
	}

	int GetIntState(int i)
	{
		return (int)values[i];
	}

	boolean GetBoolState(int i)
	{
		return values[i] != 0;
	}
}
