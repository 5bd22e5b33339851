/*
 * Runs the Align applet through bCAD.main: each test writes a drawing of boxes, feeds object picks
 * as lines of standard input and, when the dialog should open, works it from a second thread
 * before reading the printed bounds. host ties these steps together, await and shown poll for
 * windows, and bounds parses the output. Align.ini is deleted only before each test, so a later
 * host run in one test starts from the choices an earlier Apply saved.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ms.wfc.app.Application;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the applet as the stand-in host does (surefire runs it in target/run, where Align.ini
 * goes): picks typed on standard input, the dialog worked with Swing's own calls.
 */
public class AlignTest
{
	/** Target 1 spans 0..10 on each axis; each object is given by two corners. */
	static final String BOXES = "1 0 0 0 10 10 10\n2 20 0 0 24 4 4\n3 -15 5 0 -5 8 2\n";
	static final double[] BOX2 = {20, 0, 0, 24, 4, 4};

	/**
	 * Set on the driver thread and rethrown by host, since an exception on that thread would not
	 * fail the test.
	 */
	Throwable failure;

	@Before
	public void noSettings()
	{
		new File("Align.ini").delete();
	}

	/** Runs the host; drive works the dialog from its own thread once it shows. Gives what the host printed. */
	String host(String drawing, String picks, Consumer<AlignFrame> drive) throws Exception
	{
		Files.writeString(Path.of("drawing.txt"), drawing);
		System.setIn(new ByteArrayInputStream(picks.getBytes()));
		// Started only when drive is given; join on a thread never started returns at once and
		// isAlive is false.
		Thread driver = new Thread(() ->
		{
			try
			{
				drive.accept((AlignFrame)shown(w -> w instanceof AlignFrame));
			}
			catch(Throwable e)
			{
				failure = e;
				// Closes the dialog so showDialog in bCAD.main returns and the test fails rather
				// than hanging.
				Application.exit();
			}
		});
		if(drive != null) driver.start();
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			bCAD.main(new String[] {"drawing.txt", "Align"});
		}
		finally
		{
			System.setOut(stdout);
		}
		driver.join(10000);
		if(failure != null) throw new AssertionError(failure);
		assertFalse("the dialog never showed", driver.isAlive());
		return out.toString();
	}

	static <T> T await(Supplier<T> found)
	{
		// 200 tries 50 ms apart, about 10 s; an interrupt ends the wait with the same failure.
		for(int i = 0; i < 200; i++)
		{
			T t = found.get();
			if(t != null) return t;
			try
			{
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				break;
			}
		}
		throw new AssertionError("waited in vain");
	}

	static Window shown(Predicate<Window> which)
	{
		return await(() -> Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && which.test(w)).findAny().orElse(null));
	}

	/** The bounds the host printed for an object: min x y z, then max x y z. */
	static double[] bounds(String out, int id)
	{
		// Matching the id plus a space keeps id 2 from matching a line of id 20; the id is skipped
		// and the six numbers parsed.
		for(String line : out.split("\n"))
			if(line.startsWith(id + " ")) return Arrays.stream(line.split(" ")).skip(1).mapToDouble(Double::parseDouble).toArray();
		throw new AssertionError("no object " + id);
	}

	static String ticks(AbstractButton... buttons)
	{
		String s = "";
		// One digit per button, e.g. only X ticked gives "100".
		for(AbstractButton b : buttons) s += b.isSelected() ? 1 : 0;
		return s;
	}

	static JList<?> units(AlignFrame f)
	{
		return (JList<?>)f.coord_scale.getViewport().getView();
	}

	/** Axes, selected point, target point, user/world/individual, offset, unit, as the controls show them. */
	static String choices(AlignFrame f)
	{
		return String.join(" ", ticks(f.Align_by_X, f.Align_by_Y, f.Align_by_Z), ticks(f.Sel_min, f.Sel_cen, f.Sel_max),
			ticks(f.Target_min, f.Target_cen, f.Target_max), ticks(f.UserCoord, f.WorldCoord, f.Align_group),
			f.offset_counter.getText(), "" + units(f).getSelectedIndex());
	}

	@Test
	public void startWithoutTargetChangesNothing() throws Exception
	{
		// An empty first pick gives no target: the run ends after the two prompts and no dialog
		// opens.
		String out = host(BOXES, "\n", null);
		assertTrue(out, out.startsWith("429396249\nApplet for alining\nSelect terget object\n"));
		assertArrayEquals(BOX2, bounds(out, 2), 0);
	}

	@Test
	public void objectsAreTheSelectionElseThePicks() throws Exception
	{
		AlignFrame[] seen = new AlignFrame[1];
		// With a selection in the drawing only the target is picked; the selection becomes the
		// objects.
		host(BOXES + "selected 3\n", "1\n", f -> { seen[0] = f; f.Cancel.doClick(); });
		assertArrayEquals(new int[] {3}, seen[0].object_ids);
		assertTrue(seen[0].isModal());
		// Without a selection, object picks are read until the empty line and joined in order,
		// duplicates kept.
		host(BOXES, "1\n2\n3 2\n\n", f -> { seen[0] = f; f.Cancel.doClick(); });
		assertArrayEquals(new int[] {2, 3, 2}, seen[0].object_ids);
		assertArrayEquals(new int[] {1}, seen[0].target_ids);
		// A target with no objects must open no dialog, or this run without a driver would hang.
		host(BOXES, "1\n\n", null);
	}

	@Test
	public void applyAlignsEachObjectAndSavesTheChoices() throws Exception
	{
		// Individual is ticked, so each centre x meets the target's 5: object 2's 22 moves -17 to
		// 3..7, object 3's -10 moves +15 to 0..10.
		String out = host(BOXES, "1\n2\n3\n\n", f -> { f.Align_group.setSelected(true); f.Apply.doClick(); });
		assertArrayEquals(new double[] {3, 0, 0, 7, 4, 4}, bounds(out, 2), 0);
		assertArrayEquals(new double[] {0, 5, 0, 10, 8, 2}, bounds(out, 3), 0);
		assertTrue(Files.readAllLines(Path.of("Align.ini")).contains("align_group=0.0"));
	}

	@Test
	public void untickedIndividualMovesTheGroupAsOne() throws Exception
	{
		// The joint box, x -15..24 with centre 4.5, moves 0.5 to the target centre 5, both objects
		// alike.
		String out = host(BOXES, "1\n2 3\n\n", f -> f.Apply.doClick());
		assertArrayEquals(new double[] {20.5, 0, 0, 24.5, 4, 4}, bounds(out, 2), 0);
		assertArrayEquals(new double[] {-14.5, 5, 0, -4.5, 8, 2}, bounds(out, 3), 0);
	}

	@Test
	public void chosenPointMeetsTargetPointOnTickedAxesOnly() throws Exception
	{
		String out = host(BOXES, "1\n2\n\n", f ->
		{
			// X stays ticked by default, so object 2's min (20, 0) meets the target's max (10,
			// 10): a move of (-10, 10, 0), Z untouched.
			f.Sel_min.setSelected(true);
			f.Target_max.setSelected(true);
			f.Align_by_Y.setSelected(true);
			f.Apply.doClick();
		});
		assertArrayEquals(new double[] {10, 10, 0, 14, 14, 4}, bounds(out, 2), 0);
		// This run starts from the choices saved above, hence Y is unticked here; object 3's max x
		// -5 meets the target's min x 0, a move of +5.
		out = host(BOXES, "1\n3\n\n", f ->
		{
			f.Sel_max.setSelected(true);
			f.Target_min.setSelected(true);
			f.Align_by_Y.setSelected(false);
			f.Apply.doClick();
		});
		assertArrayEquals(new double[] {-10, 5, 0, 0, 8, 2}, bounds(out, 3), 0);
	}

	@Test
	public void offsetTimesItsUnitGoesFurtherAlongTheMove() throws Exception
	{
		// 5 moves (3, 4, 0) and 1 sm (10 mm) further that way; 6 is in place and gets no offset
		String out = host(BOXES + "5 -3 -4 0 -1 -2 1\n6 0 0 5 1 1 6\n", "1\n5 6\n\n", f ->
		{
			f.Align_group.setSelected(true);
			f.Sel_min.setSelected(true);
			f.Target_min.setSelected(true);
			f.Align_by_Y.setSelected(true);
			f.offset_counter.setText("1");
			units(f).setSelectedIndex(1);
			f.Apply.doClick();
		});
		// Object 5's min (-3, -4) meets (0, 0): a move (3, 4) of length 5, plus 10 along (0.6,
		// 0.8), gives (9, 12); the tolerance covers rounding.
		assertArrayEquals(new double[] {6, 8, 0, 8, 10, 1}, bounds(out, 5), 1e-9);
		assertArrayEquals(new double[] {0, 0, 5, 1, 1, 6}, bounds(out, 6), 0);
	}

	@Test
	public void userCoordinatesFollowTheView() throws Exception
	{
		// the view maps world (x, y, z) to user (y + 100, -x, z): user X is world Y
		String drawing = BOXES + "view 0 1 0 -1 0 0 0 0 1 100 0 0\n";
		// User X of the target's centre is 105 and object 2's is 102, so user X moves 3, which is
		// world Y moving 3.
		String out = host(drawing, "1\n2\n\n", f -> f.Apply.doClick());
		assertArrayEquals(new double[] {20, 3, 0, 24, 7, 4}, bounds(out, 2), 1e-9);
		out = host(drawing, "1\n2\n\n", f -> { f.WorldCoord.setSelected(true); f.Apply.doClick(); });
		assertArrayEquals(new double[] {3, 0, 0, 7, 4, 4}, bounds(out, 2), 0);
	}

	@Test
	public void failedTransformRollsTheDrawingBack() throws Exception
	{
		// Object 99 is not in the drawing, so its transform fails and the drawing is put back,
		// undoing object 2's move.
		String out = host(BOXES, "1\n2 99\n\n", f -> { f.Align_group.setSelected(true); f.Apply.doClick(); });
		assertArrayEquals(BOX2, bounds(out, 2), 0);
	}

	@Test
	public void offsetThatIsNoNumberKeepsTheDialogOpen() throws Exception
	{
		String[] said = new String[2];
		boolean[] open = new boolean[1];
		String out = host(BOXES, "1\n2\n\n", f ->
		{
			for(int i = 0; i < 2; i++)
			{
				f.offset_counter.setText(i == 0 ? "abc" : "");
				// Clicked on the event thread so the modal message box blocks there and this
				// thread stays free to find and close it.
				SwingUtilities.invokeLater(f.Apply::doClick);
				JDialog box = (JDialog)shown(w -> w != f && w instanceof JDialog);
				said[i] = (String)((JOptionPane)box.getContentPane().getComponent(0)).getMessage();
				box.dispose();
			}
			try
			{
				SwingUtilities.invokeAndWait(() -> open[0] = f.isShowing());
			}
			catch(Exception e)
			{
				throw new AssertionError(e);
			}
			f.Cancel.doClick();
		});
		assertArrayEquals(new String[] {"You must enter a number", "You must enter a number"}, said);
		assertTrue(open[0]);
		assertArrayEquals(BOX2, bounds(out, 2), 0);
		assertFalse(new File("Align.ini").exists());
	}

	@Test
	public void cancelMovesAndSavesNothing() throws Exception
	{
		String out = host(BOXES, "1\n2\n\n", f -> { f.Align_by_Y.setSelected(true); f.Cancel.doClick(); });
		assertArrayEquals(BOX2, bounds(out, 2), 0);
		assertFalse(new File("Align.ini").exists());
	}

	@Test
	public void nextDialogShowsTheChoicesLastApplied() throws Exception
	{
		AlignFrame fresh = new AlignFrame();
		// Without Align.ini: X only, centres of selected and target, user coordinates, Individual
		// unticked, offset 0.0, first unit.
		assertEquals("100 010 010 100 0.0 0", choices(fresh));
		fresh.dispose();
		host(BOXES, "1\n2\n\n", f ->
		{
			f.Align_by_X.setSelected(false);
			f.Align_by_Y.setSelected(true);
			f.Align_by_Z.setSelected(true);
			f.Sel_max.setSelected(true);
			f.Target_min.setSelected(true);
			f.WorldCoord.setSelected(true);
			f.Align_group.setSelected(true);
			f.offset_counter.setText("2.5");
			units(f).setSelectedIndex(3);
			f.Apply.doClick();
		});
		String[] next = new String[1];
		host(BOXES, "1\n2\n\n", f -> { next[0] = choices(f); f.Cancel.doClick(); });
		assertEquals("011 001 100 011 2.5 3", next[0]);
	}

	@Test
	public void promptsFollowTheUserLanguage() throws Exception
	{
		Files.writeString(Path.of("drawing.txt"), BOXES);
		String classes = Path.of(bCAD.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		String[][] languages = {{"it", "Allinea\nSeleziona basso oggetto"},
			{"ru", "Апплет для выравнивания объектов\nВыберите объект относительно которого будет производится выравнивание"}};
		for(String[] language : languages)
		{
			// A separate JVM, because the language table is filled once per JVM from the default
			// locale.
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Duser.language=" + language[0],
				"-Dfile.encoding=UTF-8", "-cp", classes, "bCAD", "drawing.txt", "Align").start();
			// End of input at the first pick gives no target, so the run ends after the two
			// prompts.
			p.getOutputStream().close();
			String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(out, out.startsWith("429396249\n" + language[1] + "\n"));
		}
	}

	@Test
	public void windowIsRegisteredWithTheHostWhileOpen() throws Exception
	{
		int[] seen = new int[2];
		host(BOXES, "1\n2\n\n", f ->
		{
			// The handle may be registered after the dialog shows, so it is polled.
			seen[0] = await(() -> bCAD.rootWindow != 0 ? bCAD.rootWindow : null);
			seen[1] = f.getHandle();
			f.Cancel.doClick();
		});
		assertEquals(seen[1], seen[0]);
		assertEquals(0, bCAD.rootWindow);
	}
}
