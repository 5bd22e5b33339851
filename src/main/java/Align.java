/**
 * Aligns objects to a picked target: prompts for the target, then uses the current selection or,
 * if there is none, collects repeated picks into items. It then passes both arrays to AlignFrame
 * and runs it. The point field is the output buffer for every pick.
 */
class Align extends bCAD 
{
	int[] objects = null,target = null, items = null;
	double[] point;
	int picked = 0;

	@Override
	public long getVersion()
	{
		return 429396249L;
	}

	@Override
	public void bcadmain( long cad )
	{
		point = new double[3];

		Messenger.Message(0);
		Messenger.Message(13);
		target = bCAD.pickObject(cad,Messenger.GetString(13),true,0, point);
		if(target == null) return;

		objects = bCAD.getSelectedObjects(cad);
		if(objects == null)
		{
			Messenger.Message( 12);
			// keep picking and appending objects until the user stops selecting
			while((objects = bCAD.pickObject(cad, Messenger.GetString( 12), false, 0, point)) != null)
			{
				int l = Tools.CheckLenth(items);
				picked = objects.length;
				int[] joined = new int[l + picked];
				// Old items come first, then the new pick. With 2 kept and 3 picked, joined holds 5
				// entries.
				for (int i = 0; i < l + picked; i++)
					joined[i] = i < l ? items[i] : objects[i - l];
				items = joined;
			}
			objects = items;
		}

		if(objects == null) return;

		AlignFrame af = new AlignFrame(cad,objects,target);
		af.Run();
	}
}
