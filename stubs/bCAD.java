/*
 * Stand-in for the host CAD program, not the host itself: a drawing of objects (lists of 3D points
 * in world coordinates) held in memory, a selection, a view transform from world to user
 * coordinates, and the calls the applet makes. Its main loads an applet class as the host does.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class bCAD
{
	static TreeMap<Integer, List<double[]>> drawing, undo;
	static int[] selection;
	static Tform view;
	static int rootWindow;

	public abstract long getVersion();

	public abstract void bcadmain(long cad);

	/** bCAD drawing-file applet-class: runs the applet on the drawing, then prints its bounds. */
	public static void main(String[] args) throws Exception
	{
		drawing = new TreeMap<>();
		selection = null;
		view = new Tform();
		for(String line : Files.readAllLines(Path.of(args[0])))
		{
			String[] w = line.trim().split("\\s+");
			if(w[0].isEmpty() || w[0].startsWith("#")) continue;
			if(w[0].equals("selected")) selection = ints(w, 1);
			else if(w[0].equals("view"))
				for(int i = 0; i < 12; i++)
					if(i < 9) view.m[i / 3][i % 3] = Double.parseDouble(w[i + 1]);
					else view.t[i - 9] = Double.parseDouble(w[i + 1]);
			else
			{
				List<double[]> points = new ArrayList<>();
				for(int i = 1; i + 2 < w.length; i += 3)
					points.add(new double[] {Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2])});
				drawing.put(Integer.parseInt(w[0]), points);
			}
		}
		bCAD applet = (bCAD)Class.forName(args[1]).getDeclaredConstructor().newInstance();
		System.out.println(applet.getVersion());
		applet.bcadmain(1);
		for(int id : drawing.keySet())
		{
			double[] min = new double[3], max = new double[3];
			getObjectBound(1, new int[] {id}, min, max, false);
			System.out.println(id + " " + min[0] + " " + min[1] + " " + min[2] + " " + max[0] + " " + max[1] + " " + max[2]);
		}
	}

	static int[] ints(String[] w, int from)
	{
		int[] r = new int[w.length - from];
		for(int i = from; i < w.length; i++) r[i - from] = Integer.parseInt(w[i]);
		return r;
	}

	/** Prints the prompt and reads one line of ids from standard input; an empty line or its end gives null. */
	public static int[] pickObject(long cad, String prompt, boolean flag, int filter, double[] point)
	{
		System.out.println(prompt);
		StringBuilder line = new StringBuilder();
		try
		{
			for(int c; (c = System.in.read()) != -1 && c != '\n'; ) line.append((char)c);
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		return line.toString().isBlank() ? null : ints(line.toString().trim().split("\\s+"), 0);
	}

	public static int[] getSelectedObjects(long cad)
	{
		return selection;
	}

	public static Tform getViewTform(long cad)
	{
		Tform t = new Tform();
		for(int i = 0; i < 3; i++) t.m[i] = view.m[i].clone();
		t.t = view.t.clone();
		return t;
	}

	/** Bounds of all points of the objects, in world coordinates or, when user, through the view. */
	public static void getObjectBound(long cad, int[] ids, double[] min, double[] max, boolean user)
	{
		for(int i = 0; i < 3; i++)
		{
			min[i] = Double.POSITIVE_INFINITY;
			max[i] = Double.NEGATIVE_INFINITY;
		}
		for(int id : ids)
			for(double[] p : drawing.getOrDefault(id, List.of()))
			{
				double[] q = user ? view.point(p) : p;
				for(int i = 0; i < 3; i++)
				{
					min[i] = Math.min(min[i], q[i]);
					max[i] = Math.max(max[i], q[i]);
				}
			}
	}

	/** Moves every point of each object through t; 1 at the first id not in the drawing, else 0. */
	public static int transform(long cad, int[] ids, boolean copy, Tform t)
	{
		for(int id : ids)
		{
			if(!drawing.containsKey(id)) return 1;
			drawing.get(id).replaceAll(t::point);
		}
		return 0;
	}

	/** 0 keeps a copy of the drawing as the undo point; 1 puts that copy back. */
	public static void fixState(long cad, int state)
	{
		if(state == 1) drawing = undo;
		else
		{
			undo = new TreeMap<>();
			for(Map.Entry<Integer, List<double[]>> e : drawing.entrySet())
			{
				List<double[]> points = new ArrayList<>();
				for(double[] p : e.getValue()) points.add(p.clone());
				undo.put(e.getKey(), points);
			}
		}
	}

	public static void registerRootWindow(int handle)
	{
		rootWindow = handle;
	}

	public static void unregisterRootWindow(int handle)
	{
		rootWindow = 0;
	}
}
