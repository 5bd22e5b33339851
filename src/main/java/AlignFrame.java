/*
 * Dialog that moves objects, given as integer ids, so a chosen point of their bounds (minimum,
 * centre or maximum) lines up with the matching point of a target set's bounds on the ticked axes,
 * plus an optional offset along the move. Its choices persist in Align.ini through Settings:
 * ResetControls(true) copies them into the controls, and ResetControls(false) reads the controls
 * back, checks the offset text and saves. Apply_click first works out the target point into
 * tar_disp. Align then asks GetOffset for a shift per object, or once for the whole group, and
 * hands it to bCAD.transform. Both buttons end with Application.exit.
 */
import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.ListBox;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;

public class AlignFrame extends Form
{

 /**
  * Context handle passed to every bCAD call; the three-argument constructor sets it.
  */
 long ctxt=-1;
 /**
  * The fields from xal_pos to met_pos are indexes into names and values, and so into the Settings
  * store; they must stay in step with both arrays.
  */
 int xal_pos=0;
 int yal_pos=1;
 int zal_pos=2;
 int sel_pos=3;
 int tar_pos=4;
 int crd_pos=5;
 int grp_pos=6;
 int gap_pos=7;
 int met_pos=8;
 /**
  * Offset length after ResetControls multiplies it by the unit scale, so it is in the units of
  * Scale index 0.
  */
 double gap = 0.0;
 int[] object_ids;
 int[] target_ids;
 /**
  * Target point built in Apply_click from the target bounds and then read by every GetOffset call.
  */
 CVector tar_disp;
 CVector target_high;
 CVector target_low;
 /**
  * Transform applied to each computed offset; Align sets it from the view or to identity according
  * to the coordinate setting.
  */
 Tform u_coord;
 Settings sets;
 boolean result =false;
 /**
  * Values passed to Settings with the names of the same index: X ticked, selection and target at
  * centre (0), coord_type 0, align_group 1, offset 0, unit index 0.
  */
 double[] values = {1.0,0.0,0.0,0.0,0.0,0.0,1.0,0.0,0.0};
 String[] names = {"x=","y=","z=","selected=","target=","coord_type=","align_group=","offset=","metrix="};
 /**
  * Unit factors in the same order as the coord_scale items mm, sm, m, inch, feet; for example an
  * offset of 2 with inch selected becomes 2 * 25.4 = 50.8.
  */
 double[] Scale = {1.0, 10.0,1000.0, 25.4 , 304.8};
 boolean registered = false;
 Container components = new Container();

 private int Align()
 {
  int status=0;
  int[] object;
  object=new int[1];
  Tform trans = new Tform();
  CVector offset;

  // Coordinate state 0 (User) takes the view transform, and 1 (World) uses identity; any other
  // value leaves u_coord as it was.
  switch(this.sets.GetIntState(crd_pos))
  {
   case 0: u_coord = bCAD.getViewTform( ctxt );
           break;
   case 1: u_coord.identity(); break;
  }

  // With no object ids the loop never runs and 0 is returned.
  for(int i =0;i<this.object_ids.length;i++)
  {
   // In group mode all ids move together in one call, with one offset taken from their combined
   // bounds; setting i past the length ends the loop after that single pass.
   if(this.sets.GetIntState(grp_pos)==1) {object = object_ids.clone();i=object.length+1; }
                                    else object[0]=object_ids[i];
   offset = GetOffset(object);
   // trans is reset for each object, so that each moves by its own offset.
   trans.identity();
   trans.shift(offset.Value(0), offset.Value(1),offset.Value(2) );
   status=bCAD.transform(ctxt ,object,false,trans);

   // Stops at the first nonzero status, so later objects are not transformed; Apply_click checks
   // this value.
   if(status !=0 ) return(status);

  }
  return(status);
 }                      

 protected void onClosing( CancelEvent cancel_event )
    {
     // Pairs with the registration in onActivate.
     bCAD.unregisterRootWindow( getHandle() );
    }
 
 private CVector GetOffset(int[] object)
 {
  CVector offset = new CVector();
  CVector max = new CVector();
  CVector min = new CVector();

  // The last argument is true when User coordinates are chosen, so the bounds match the frame that
  // Align picked for u_coord.
  bCAD.getObjectBound(ctxt,object,min.GetSourse(),max.GetSourse(),!sets.GetBoolState(crd_pos));

  // Subtracts the chosen point of the selection; in the centre case, subtracting min and max and
  // halving gives minus their midpoint, for example -(1,2,3) from a zero vector with min (0,0,0)
  // and max (2,4,6).
  switch(this.sets.GetIntState(sel_pos))
  {
   case -1: offset.Subtract(min); break;
   case 0: offset.Subtract(min); offset.Subtract(max);
           offset.Mult(0.5); break;
   case 1: offset.Subtract(max); break;
  }

  // Adding the target point makes the offset run from the selection's chosen point to the target's
  // point.
  offset.Add(this.tar_disp);


  // ReInit is called with axis index 0, 1 or 2 and zero for each axis whose checkbox state is 0,
  // so the unticked axes do not take part in the shift.
  if(this.sets.GetIntState(xal_pos)==0) offset.ReInit(0,0);
  if(this.sets.GetIntState(yal_pos)==0) offset.ReInit(1,0);
  if(this.sets.GetIntState(zal_pos)==0) offset.ReInit(2,0);

  CVector gap_vec = new CVector(offset);
  gap_vec.Normalize();
  gap_vec.Reper();

  // The direction vector is scaled to the offset length and added, so the move goes that much
  // further along its own direction.
  gap_vec.Mult(this.gap);
  offset.Add(gap_vec);

  // Maps the offset through u_coord in place before it is returned for trans.shift.
  u_coord.tform_Vector( offset.GetSourse(), offset.GetSourse(), true );

  return(offset);
 }


    public AlignFrame()
    {
        // Builds the controls before Settings exists; ResetControls then overwrites their checked
        // states with the stored values.
        this.initForm();
        sets = new Settings("Align.ini",names,values);
        ResetControls(true);
    }
    
    /**
     * 
     * @param pCtxt long
     * @param pOb_ids int[]
     * @param pTar_ids int[]
     */

    public AlignFrame(long pCtxt, int[] pOb_ids, int[] pTar_ids)
    {
     ctxt = pCtxt;


     tar_disp = new CVector();
     target_low = new CVector();
     target_high = new CVector();

     u_coord = new Tform();

     object_ids=pOb_ids;
     target_ids=pTar_ids;

     u_coord.identity();

     this.initForm();
     // Called after initForm so the localized texts from Messenger replace the fixed texts set
     // there.
     UpdateNames();
     sets = new Settings("Align.ini",names,values);
     ResetControls(true);
    }

    private void initForm()
    {
        this.setText("Align");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(3);
        // Fixed layout follows; the locations and sizes are in form client pixels.
        this.setClientSize(new Point(496, 203));
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setStartPosition(1);
        GBAlignpos.setLocation(new Point(8, 0));
        GBAlignpos.setSize(new Point(402, 192));
        GBAlignpos.setTabIndex(0);
        GBAlignpos.setTabStop(false);
        GBAlignpos.setText("Align Position");
        GBCoord.setLocation(new Point(240, 96));
        GBCoord.setSize(new Point(162, 90));
        GBCoord.setTabIndex(1);
        GBCoord.setTabStop(false);
        GBCoord.setText("Coordinates");
        GBSelected.setLocation(new Point(8, 96));
        GBSelected.setSize(new Point(104, 88));
        GBSelected.setTabIndex(0);
        GBSelected.setTabStop(false);
        GBSelected.setText("Selected");
        GBTarget.setLocation(new Point(120, 96));
        GBTarget.setSize(new Point(104, 88));
        GBTarget.setTabIndex(1);
        GBTarget.setTabStop(false);
        GBTarget.setText("Target Object");
        Apply.setLocation(new Point(417, 6));
        Apply.setSize(new Point(72, 24));
        Apply.setTabIndex(2);
        Apply.setText("Apply");
        Apply.addOnClick(new EventHandler(this,"Apply_click"));
        Cancel.setLocation(new Point(417, 33));
        Cancel.setSize(new Point(72, 24));
        Cancel.setTabIndex(3);
        Cancel.setText("Cancel");
        Cancel.addOnClick(new EventHandler(this,"Cancel_click"));
        Align_by_X.setLocation(new Point(8, 16));
        Align_by_X.setSize(new Point(123, 16));
        Align_by_X.setTabIndex(2);
        Align_by_X.setText("X Position");
        Align_by_X.setChecked(true);
        Align_by_X.setCheckState(1);
        Align_by_Y.setLocation(new Point(138, 16));
        Align_by_Y.setSize(new Point(123, 16));
        Align_by_Y.setTabIndex(3);
        Align_by_Y.setText("Y Position");
        Align_by_Z.setLocation(new Point(270, 16));
        Align_by_Z.setSize(new Point(123, 16));
        Align_by_Z.setTabIndex(4);
        Align_by_Z.setText("Z Position");
        Target_min.setLocation(new Point(8, 16));
        Target_min.setSize(new Point(90, 16));
        Target_min.setTabIndex(0);
        Target_min.setText("Minimum");
        Sel_max.setLocation(new Point(8, 64));
        Sel_max.setSize(new Point(87, 16));
        Sel_max.setTabIndex(2);
        Sel_max.setText("Maximum");
        Sel_cen.setLocation(new Point(8, 40));
        Sel_cen.setSize(new Point(87, 16));
        Sel_cen.setTabIndex(1);
        Sel_cen.setTabStop(true);
        Sel_cen.setText("Center");
        Sel_cen.setChecked(true);
        Sel_min.setLocation(new Point(8, 16));
        Sel_min.setSize(new Point(87, 16));
        Sel_min.setTabIndex(0);
        Sel_min.setText("Minimum");
        Target_cen.setLocation(new Point(8, 40));
        Target_cen.setSize(new Point(90, 16));
        Target_cen.setTabIndex(1);
        Target_cen.setTabStop(true);
        Target_cen.setText("Center");
        Target_cen.setChecked(true);
        Target_max.setLocation(new Point(8, 64));
        Target_max.setSize(new Point(90, 16));
        Target_max.setTabIndex(2);
        Target_max.setText("Maximum");
        UserCoord.setLocation(new Point(8, 24));
        UserCoord.setSize(new Point(141, 16));
        UserCoord.setTabIndex(0);
        UserCoord.setText("User");
        WorldCoord.setLocation(new Point(8, 48));
        WorldCoord.setSize(new Point(141, 16));
        WorldCoord.setTabIndex(1);
        WorldCoord.setTabStop(true);
        WorldCoord.setText("World");
        WorldCoord.setChecked(true);
        Align_group.setLocation(new Point(8, 16));
        Align_group.setSize(new Point(150, 16));
        Align_group.setTabIndex(0);
        Align_group.setText("Individual aligning");
        Align_group.setChecked(true);
        Align_group.setCheckState(1);
        LOffset.setLocation(new Point(225, 18));
        LOffset.setSize(new Point(105, 16));
        LOffset.setTabIndex(1);
        LOffset.setTabStop(false);
        LOffset.setText("Offset");
        offset_counter.setLocation(new Point(171, 18));
        offset_counter.setSize(new Point(48, 16));
        offset_counter.setTabIndex(2);
        offset_counter.setText("0.0");
        offset_counter.setAcceptsReturn(false);
        offset_counter.setAutoSize(false);
        GBOptions.setLocation(new Point(16, 40));
        GBOptions.setSize(new Point(387, 48));
        GBOptions.setTabIndex(4);
        GBOptions.setTabStop(false);
        GBOptions.setText("Options");
        coord_scale.setLocation(new Point(414, 108));
        coord_scale.setSize(new Point(72, 30));
        coord_scale.setTabIndex(5);
        coord_scale.setText("listBox1");
        coord_scale.setUseTabStops(true);
        // The order of these items must match the Scale array, because the selected index picks
        // the factor.
        coord_scale.setItems(new String[] {"mm","sm","m","inch","feet"});
        LOffsetScale.setLocation(new Point(417, 69));
        LOffsetScale.setSize(new Point(69, 33));
        LOffsetScale.setTabIndex(6);
        LOffsetScale.setTabStop(false);
        LOffsetScale.setText("Offset scale");
        // The top-level controls go on the form; the nested setNewControls calls then place each
        // group's children inside its group box.
        this.setNewControls(new com.ms.wfc.ui.Control[] {
                    LOffsetScale,
                    coord_scale,
                    GBOptions,
                    Cancel,
                    Apply,
                    GBCoord,
                    GBAlignpos});
        this.GBAlignpos.setNewControls(new com.ms.wfc.ui.Control[] {
                    Align_by_Z,
                    Align_by_Y,
                    Align_by_X,
                    GBTarget,
                    GBSelected});
        this.GBCoord.setNewControls(new com.ms.wfc.ui.Control[] {
                    WorldCoord,
                    UserCoord});
        this.GBSelected.setNewControls(new com.ms.wfc.ui.Control[] {
                    Sel_max,
                    Sel_cen,
                    Sel_min});
        this.GBTarget.setNewControls(new com.ms.wfc.ui.Control[] {
                    Target_max,
                    Target_cen,
                    Target_min});
        this.GBOptions.setNewControls(new com.ms.wfc.ui.Control[] {
                    offset_counter,
                    LOffset,
                    Align_group});
    }

    /**
     * The control fields are created when the object is built, before either constructor body
     * runs, so initForm can configure them.
     */
    GroupBox GBAlignpos = new GroupBox();

    GroupBox GBCoord = new GroupBox();

    GroupBox GBSelected = new GroupBox();

    GroupBox GBTarget = new GroupBox();

    Button Apply = new Button();

    Button Cancel = new Button();

    CheckBox Align_by_X = new CheckBox();

    CheckBox Align_by_Y = new CheckBox();

    CheckBox Align_by_Z = new CheckBox();

    RadioButton Target_min = new RadioButton();

    RadioButton Sel_max = new RadioButton();

    RadioButton Sel_cen = new RadioButton();

    RadioButton Sel_min = new RadioButton();

    RadioButton Target_cen = new RadioButton();

    RadioButton Target_max = new RadioButton();

    RadioButton UserCoord = new RadioButton();

    RadioButton WorldCoord = new RadioButton();

    CheckBox Align_group = new CheckBox();

    Label LOffset = new Label();

    Edit offset_counter = new Edit();

    GroupBox GBOptions = new GroupBox();

    ListBox coord_scale = new ListBox();

    Label LOffsetScale = new Label();

    private void Cancel_click(Object sender, Event e)
    {
           // Ends the application without saving settings or moving anything.
           Application.exit();
    }

    /**
     * Show form as a dilogbox
     */

    public void Run()
    {
     // Blocks until the form closes, which Apply and Cancel do through Application.exit.
     this.showDialog();
    }

    protected void onActivate( Event event )
    {
	super.onActivate( event );
	// The flag makes sure the window handle is registered with bCAD only on the first activation.
	if( ! this.registered) { bCAD.registerRootWindow( getHandle() );
	this.registered  =true;
				}
    }

    
    /**
     * load true copies the stored settings into the controls; load false copies the controls into
     * the settings and saves them, returning false only when the offset text is not a number.
     */
    private boolean ResetControls(boolean load)
    {
     String[] a = new String[1];
     if(load)
     {
      this.sets.LoadSettings();

      switch(this.sets.GetIntState(sel_pos))
      {
       case -1: Sel_min.setChecked(true); break;
       case 0: Sel_cen.setChecked(true); break;
       case 1: Sel_max.setChecked(true); break;
      }
      switch(this.sets.GetIntState(tar_pos))
      {
       case -1: Target_min.setChecked(true); break;
       case 0: Target_cen.setChecked(true); break;
       case 1: Target_max.setChecked(true); break;
      }
      Align_by_X.setChecked(this.sets.GetBoolState(xal_pos));
      Align_by_Y.setChecked(this.sets.GetBoolState(yal_pos));
      Align_by_Z.setChecked(this.sets.GetBoolState(zal_pos));
      WorldCoord.setChecked(this.sets.GetBoolState(crd_pos));
      UserCoord.setChecked(!this.sets.GetBoolState(crd_pos));
      // The checkbox reads "Individual aligning", so it is ticked when the stored group state is
      // false.
      Align_group.setChecked(!this.sets.GetBoolState(grp_pos));

      // The stored offset is shown in the edit before the unit factor is applied.
      gap = this.sets.GetDoubleState(gap_pos);
      int met = this.sets.GetIntState(met_pos);
      a[0] = Double.toString(gap);
      this.offset_counter.setLines(a);
      this.coord_scale.setSelectedIndex(met);
      gap = gap * this.Scale[met];
     }
     else
     {
      // The radio choices are stored as -1, 0 and 1, the codes that GetOffset and Apply_click
      // switch on.
      if(Sel_max.getChecked()) this.sets.ReInit(1.0,sel_pos);
      if(Sel_cen.getChecked()) this.sets.ReInit(0.0,sel_pos);
      if(Sel_min.getChecked()) this.sets.ReInit(-1.0,sel_pos);

      if(Target_max.getChecked()) this.sets.ReInit(1.0,tar_pos);
      if(Target_min.getChecked()) this.sets.ReInit(-1.0,tar_pos);
      if(Target_cen.getChecked()) this.sets.ReInit(0.0,tar_pos);

      if(WorldCoord.getChecked()) this.sets.ReInit(1.0, crd_pos);
                             else this.sets.ReInit(0.0, crd_pos);

      if(!Align_by_X.getChecked()) this.sets.ReInit(0.0, xal_pos);
                              else this.sets.ReInit(1.0, xal_pos);

      if(!Align_by_Y.getChecked()) this.sets.ReInit(0.0, yal_pos);
                              else this.sets.ReInit(1.0, yal_pos);

      if(!Align_by_Z.getChecked()) this.sets.ReInit(0.0, zal_pos);
                              else this.sets.ReInit(1.0, zal_pos);

      // Stores the inverse of the checkbox, so an unticked "Individual aligning" means group mode
      // (1) in Align.
      if(Align_group.getChecked()) this.sets.ReInit(0.0, grp_pos);
                              else this.sets.ReInit(1.0, grp_pos);

     try
     {
      a = this.offset_counter.getLines();
      // A parse failure returns before anything is stored, so the file on disk stays as it was.
      gap = Double.parseDouble(a[0]);
     }
      catch(NumberFormatException n)
      {
       MessageBox.show(Messenger.GetString(6),"Error", 0 );
       return(false);
      }
      int met = this.coord_scale.getSelectedIndex();
      // No selected unit falls back to index 0 (mm).
      if(met==-1) met=0;
      this.sets.ReInit(met,met_pos);
      this.sets.ReInit(gap,gap_pos);
      // gap is saved in the units the user typed and only scaled in memory, so a later load shows
      // the same number again.
      gap = gap * this.Scale[met];
      this.sets.SaveSettings();
     }
    return(true);
   }

 private void UpdateNames()
 {
  // The number passed to Messenger.GetString selects each localized text.
  this.Align_by_X.setText(Messenger.GetString(44));
  this.Align_by_Y.setText(Messenger.GetString(45));
  this.Align_by_Z.setText(Messenger.GetString(46));

  this.Sel_max.setText(Messenger.GetString(51));  //max
  this.Sel_min.setText(Messenger.GetString(49));  //min
  this.Sel_cen.setText(Messenger.GetString(50));  //center

  this.Target_max.setText(Messenger.GetString(51)); //max
  this.Target_min.setText(Messenger.GetString(49)); //min
  this.Target_cen.setText(Messenger.GetString(50)); //center

  this.Align_group.setText(Messenger.GetString(47)); //group
  this.WorldCoord.setText(Messenger.GetString(53)); //World
  this.UserCoord.setText(Messenger.GetString(52));

  this.LOffset.setText(Messenger.GetString(48));
  this.LOffsetScale.setText(Messenger.GetString(57));
  this.GBOptions.setText(Messenger.GetString(58));


  this.GBSelected.setText(Messenger.GetString(55));
  this.GBTarget.setText(Messenger.GetString(56));
  this.GBAlignpos.setText(Messenger.GetString(59));
  this.GBCoord.setText(Messenger.GetString(54));

  this.Apply.setText(Messenger.GetString(35));
  this.Cancel.setText(Messenger.GetString(36));

  this.setText(Messenger.GetString(32));
 }

 public void dispose()
	{
    // Disposes the form first and then the components container.
    super.dispose();
		this.components.dispose();
	}


    private void Apply_click(Object sender, Event e)
    {
    // Invalid offset text keeps the dialog open and moves nothing.
    if(!ResetControls(false)) return;
    bCAD.getObjectBound(ctxt,target_ids, target_low.GetSourse(), target_high.GetSourse(),!sets.GetBoolState(crd_pos));

     // Same -1/0/1 rule as the selection in GetOffset, but tar_disp adds the chosen point, so it
     // ends up as the target's low point, midpoint or high point.
     switch(this.sets.GetIntState(tar_pos))
      {
       case -1: tar_disp.Add(target_low); break;
       case 0: tar_disp.Add(target_low);
               tar_disp.Add(target_high);
               tar_disp.Mult(0.5); break;
       case 1: tar_disp.Add(target_high);break;
      }
    // State 0 is fixed before any transform, and state 1 only when Align reports a nonzero status.
    bCAD.fixState( ctxt,0);
    if(Align()!=0) bCAD.fixState( ctxt,1);

	Application.exit();
    }
}
