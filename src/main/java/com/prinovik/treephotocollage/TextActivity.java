/*
 * Runs a text-styling screen that turns typed text into a bitmap for one of two collage screens. A
 * TextWatcher copies each edit of TxtContent into the TxtPreview view. The seek bars, font list,
 * colour grid, shader grid and two colour dialogs all write onto that one preview view, so the
 * view itself holds most of the styling. Shadow settings are the exception: blur, offsets and
 * colour live in fields, and each shadow control re-applies all four together. Four tab buttons
 * choose which single panel is visible, and Helper.Acivity decides whether Done and Back go to the
 * 4-grid or the 5-grid collage.
 */
package com.prinovik.treephotocollage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextActivity extends AppCompatActivity {
	
	private Context context;
	
    /**
     * Asset file names for the font list, fourteen entries at indices 0 to 13. A row's list
     * position is its index here, so FontAdapter and FontItemClickListener both depend on this
     * order.
     */
    private final String[] FontStyle={
	    	"a.ttf",    		//0
	    	"b.ttf",    		//1
	    	"c.ttf",    		//2
	    	"d.TTF",	  		//3
	    	"e.TTF",	  		//4
	    	"g.TTF",	  		//5
	    	"h.TTF",    		//6
	    	"i.TTF",      		//7
	    	"j.TTF",      		//8
	    	"k.TTF",      		//9
	    	"l.TTF",      		//10
	    	"m.TTF",    		//11
	    	"n.OTF",    		//12
	    	"o.TTF",    		//13
        };
    
   
    /**
     * Chooses which shader array the shader grid shows and which array its click handler reads: 0
     * candy, 1 metal, 2 text. The default 0 matches the candy adapter installed in onCreate. It
     * must change together with the adapter, or a tap would decode an image from a different array
     * than the one on screen.
     */
    int ShaderCategory;
    public static BitmapDrawable previewDrawable;
    /**
     * Image last picked in the shader grid. Each tap decodes it again and wraps it in a new
     * BitmapShader.
     */
    private Bitmap shaderBitmap;
    /**
     * Colour passed to every setShadowLayer call. It stays white until the shadow dialog's Ok
     * button replaces it.
     */
    private int shadowColor = Color.WHITE;
    private View root;
    TextView BtnFormat,BtnFonts,BtnShader,BtnColor;
 
    EditText TxtContent;
    /**
     * The one view that all styling is applied to, and the view drawn into the bitmap on Done.
     */
    private LetterSpacingTextView TxtPreview;
	GridView gridview_color, lstFonts1, gridview_shader;
    ScrollView FontFormate;
    private LinearLayout Shadowcolor;
    SeekBar shadowBlur, shadowposx, shadowposy,sbSize;
    SeekBar SpacingSeekbar;
    private ShaderGridAdapter shaderAdapter;
    /**
     * Only used as the starting colour of the shadow colour dialog. Nothing assigns it later, so
     * that dialog always opens on white, even after a shadow colour was chosen.
     */
    private int currentBackgroundColor = Color.WHITE;
    int shadowRadius;
    /**
     * Shadow offsets in pixels, passed as setShadowLayer's dx and dy. They are copied from the x
     * and y seek bars' progress.
     */
    int shadowposxint;
    int shadowposyint;
    LinearLayout shader_layout;
    Button Candy,Metal,Text;
    
    
    /**
     * Cell images of the colour grid: nine entries, one more than ColorCode. Cells 0 to 7 line up
     * with ColorCode. The last cell opens the free colour picker, so a new colour must be added to
     * both arrays with the picker image kept last.
     */
    private final int[] ColorImage = new int[] {
            R.mipmap.color1,
            R.mipmap.color2,
            R.mipmap.color3,
            R.mipmap.color4,
            R.mipmap.color5,
            R.mipmap.color6,
            R.mipmap.color7,
            R.mipmap.color8,
            R.mipmap.color
    };
    /**
     * Text colours for the first eight colour-grid cells, in the same order as ColorImage.
     */
    private int[] ColorCode = new int[] {
            Color.parseColor("#0084FF"),
            Color.parseColor("#20CEF5"),
            Color.parseColor("#FFC300"),
            Color.parseColor("#FA3C4C"),
            Color.parseColor("#019587"),
            Color.parseColor("#13CF13"),
            Color.parseColor("#FF7E29"),
            Color.parseColor("#E68585")
	};
    /**
     * Shader images for category 0. Each of the three shader arrays has twelve entries and is
     * indexed directly by the tapped grid position.
     */
    public static int[] candyShaders = {
            R.mipmap.g1,
            R.mipmap.g2,
            R.mipmap.g3,
            R.mipmap.g4,
            R.mipmap.g5,
            R.mipmap.g6,
            R.mipmap.g7,
            R.mipmap.g8,
            R.mipmap.g9,
            R.mipmap.g10,
            R.mipmap.g11,
            R.mipmap.g12


    };
    public static int[] metalShaders = {
            R.mipmap.g13,
            R.mipmap.g14,
            R.mipmap.g15,
            R.mipmap.g16,
            R.mipmap.g17,
            R.mipmap.g18,
            R.mipmap.g19,
            R.mipmap.g20,
            R.mipmap.g21,
            R.mipmap.g22,
            R.mipmap.g23,
            R.mipmap.g24

    };
    public static int[] textShaders = {
            R.mipmap.g25,
            R.mipmap.g26,
            R.mipmap.g27,
            R.mipmap.g28,
            R.mipmap.g29,
            R.mipmap.g30,
            R.mipmap.g31,
            R.mipmap.g32,
            R.mipmap.g33,
            R.mipmap.g34,
            R.mipmap.g35,
            R.mipmap.g36

    };
 
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features are fixed once content is set.
		// Together with the fullscreen flag it hides the title bar and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.textactivity);
        context = this;
  
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.app_name);
		TextView Title =toolbar.findViewById(R.id.toolbar_title);
		// Only the custom title view gets the Helper.FontStyle font. The action bar's own title is
		// cleared just below, so the name is not shown twice.
		Title.setTypeface(Typeface.createFromAsset(getAssets(), Helper.FontStyle));
		
		setSupportActionBar(toolbar);
		this.getSupportActionBar().setTitle(null);
		// Shows the up arrow. Its press arrives in onOptionsItemSelected as android.R.id.home and
		// is routed to onBackPressed.
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TxtContent = findViewById(R.id.txtContent);
        // The watcher reads TxtPreview only when it fires. Registering it before TxtPreview is
        // assigned on the next line works because nothing changes the text in between.
        TxtContent.addTextChangedListener(watch);
        TxtPreview = findViewById(R.id.txtPreview);
        FontFormate = findViewById(R.id.FontFormate);
        BtnFormat = findViewById(R.id.btnFormat);
        BtnFonts = findViewById(R.id.btnFonts);
        BtnShader = findViewById(R.id.btnShader);
        BtnColor = findViewById(R.id.btnColor);


        /* <------------------------------ set Progress letter Spacing ------------------------------ > */
        SpacingSeekbar = findViewById(R.id.seekbar1);
        SpacingSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
               
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }

            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // Passes the raw progress to the custom view's letter spacing. How one unit of
                // progress maps to spacing depends on LetterSpacingTextView.
                TxtPreview.setLetterSpacing(progress);

            }
        });


       /* <------------------------------------ set Size seekbar------------------------------------------------->  */
        sbSize = findViewById(R.id.sb_size);
        // Set before the listener is attached, so this starting value does not resize the preview.
        // The preview keeps its layout size until the bar is moved.
        sbSize.setProgress(20);
        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                
                // Maps progress to a text size 10 above it, so the smallest size is 10. Progress 0
                // gives 10, and the starting progress 20 gives 30. The one-argument setTextSize
                // works in scaled pixels (sp).
                TxtPreview.setTextSize(progress+10);

            }
        });



        Shadowcolor = findViewById(R.id.shadowcolor);
        Shadowcolor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the Ok button changes anything. The change and selection callbacks are
                // empty, so moving over the wheel does not preview the shadow, and Cancel leaves
                // shadowColor unchanged.
                ColorPickerDialogBuilder
                        .with(context)
                        .setTitle("Choose color")
                        .initialColor(currentBackgroundColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener() {
                            @Override
                            public void onColorChanged(int selectedColor) {
                            }
                        })
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("Ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Stores the colour first, so later blur or offset moves re-apply
                                // it rather than the old one.
                                shadowColor = selectedColor;
                                TxtPreview.setShadowLayer(shadowRadius, shadowposxint, shadowposyint, shadowColor);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).build()
                        .show();

            }
        });

        shadowBlur = findViewById( R.id.shadowblur);
        shadowBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            	
            	// shadowRadius is the blur radius passed to every setShadowLayer call. It starts
            	// at 0, and a radius of 0 removes the shadow layer. Colour or offset changes show
            	// nothing until this bar has moved above 0.
            	shadowRadius=progress;
                TxtPreview.setShadowLayer(shadowRadius, shadowposxint, shadowposyint, shadowColor);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        shadowposx = findViewById( R.id.shadowx);
        shadowposx.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            	// Each shadow control re-sends all four values from the fields, because
            	// setShadowLayer replaces the whole shadow and cannot change a single value.
            	shadowposxint=progress;
                TxtPreview.setShadowLayer(shadowRadius, shadowposxint, shadowposyint, shadowColor);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        shadowposy = findViewById( R.id.shadowy);
        shadowposy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            	// Example: blur 5, x 3 and y 8 draw the shadow 3 pixels right of and 8 pixels
            	// below the glyphs, with edges blurred over 5 pixels.
            	shadowposyint=progress;
                TxtPreview.setShadowLayer(shadowRadius, shadowposxint, shadowposyint, shadowColor);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        lstFonts1 = findViewById(R.id.lstFonts1);
        // The activity is passed twice: once as the owner whose layout inflater builds rows, and
        // once as the Context used for asset lookups.
        lstFonts1.setAdapter(new FontAdapter(this, this, FontStyle));

        // The tapped row position is used as an index into FontStyle, matching the adapter's
        // order.
        lstFonts1.setOnItemClickListener(new FontItemClickListener(this));

        gridview_color = findViewById(R.id.gridview_color);
        // The grid shows ColorImage's nine cells. ColorGridClickListener turns a tap into a
        // ColorCode entry or opens the picker.
        gridview_color.setAdapter(new ColorAdpater(getApplicationContext(), ColorImage));
        gridview_color.setOnItemClickListener(new ColorGridClickListener(this));

        shader_layout = findViewById(R.id.shader_layout);
        gridview_shader = findViewById(R.id.gridview_shader);
        // Starts on the candy set, in step with ShaderCategory's default of 0.
        shaderAdapter = new ShaderGridAdapter(getApplicationContext(), candyShaders);
        gridview_shader.setAdapter(shaderAdapter);

        gridview_shader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Picks the array by ShaderCategory and indexes it with the tapped position. The
                // grid was built from that same array, so the position is in range. Example: after
                // Metal was pressed, a tap on cell 2 decodes metalShaders[2].
                if(ShaderCategory == 0) {
                    shaderBitmap = BitmapFactory.decodeResource(getResources(), candyShaders[position]);
                }else if(ShaderCategory == 1) {
                    shaderBitmap = BitmapFactory.decodeResource(getResources(), metalShaders[position]);
                }else if (ShaderCategory == 2){
                    shaderBitmap=BitmapFactory.decodeResource(getResources(),textShaders[position]);
                }

                // The shader goes on the view's own Paint rather than through a TextView setter,
                // so the view is not told it changed and invalidate() is needed to redraw it.
                // While the paint has a shader, text is filled from the image instead of the text
                // colour. MIRROR repeats the image flipped in both directions beyond its edges, so
                // text larger than the image stays covered.
                Paint paint =TxtPreview.getPaint();
                Shader shader = new BitmapShader(shaderBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                paint.setShader(shader);
                TxtPreview.invalidate();

            }
        });



        Candy=findViewById(R.id.candy);
        Candy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The category and the adapter are switched together. A fresh adapter over the new
                // array replaces the old one, so the grid shows that set.
                ShaderCategory=0;
                shaderAdapter= new ShaderGridAdapter(getApplicationContext(), candyShaders);
                gridview_shader.setAdapter(shaderAdapter);
            }

        });

        Metal=findViewById(R.id.metal);
        Metal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShaderCategory=1;
                shaderAdapter= new ShaderGridAdapter(getApplicationContext(), metalShaders);
                gridview_shader.setAdapter(shaderAdapter);
            }

        });

        Text=findViewById(R.id.text);
        Text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ShaderCategory=2;
                shaderAdapter= new ShaderGridAdapter(getApplicationContext(), textShaders);
                gridview_shader.setAdapter(shaderAdapter);


            }
        });



        // Each of the four tab buttons shows one panel and hides the other three. After any tab
        // press exactly one panel is visible: the format controls, font list, colour grid or
        // shader panel.
        BtnFormat.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                FontFormate.setVisibility(View.VISIBLE);
                lstFonts1.setVisibility(View.GONE);
                gridview_color.setVisibility(View.GONE);
                shader_layout.setVisibility(View.GONE);
            }
            
        });

        BtnFonts.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                FontFormate.setVisibility(View.GONE);
                lstFonts1.setVisibility(View.VISIBLE);
                gridview_color.setVisibility(View.GONE);
                shader_layout.setVisibility(View.GONE);
            }

        });

        BtnShader.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                FontFormate.setVisibility(View.GONE);
                lstFonts1.setVisibility(View.GONE);
                gridview_color.setVisibility(View.GONE);
                shader_layout.setVisibility(View.VISIBLE);
            }

        });

        BtnColor.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                FontFormate.setVisibility(View.GONE);
                lstFonts1.setVisibility(View.GONE);
                gridview_color.setVisibility(View.VISIBLE);
                shader_layout.setVisibility(View.GONE);
            }

        });


	}

    /**
     * Each edit copies the whole field into the preview as a plain String. The preview always
     * matches the field, but any text spans are not carried over.
     */
    TextWatcher watch = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TxtPreview.setText(TxtContent.getText().toString());

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    
    
    /**
     * Backs the font list with one row per FontStyle name. Each row shows the word Text drawn in
     * its font, so the row previews that font.
     */
    public class FontAdapter extends BaseAdapter {

    	 final TextActivity activity;

        Context context;

        String[] fontNames;

        public FontAdapter(TextActivity activity, Context context, String[] objects) {
            

            this.activity = activity;

            this.context = context;

            this.fontNames = objects;

        }

        @Override
        public int getCount() {
            return fontNames.length;

        }

        @Override
        public Object getItem(int position) {
            // No item object is offered; the click listener works from the position alone.
            return null;

        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call, and each call loads the typeface from assets
            // again.
            View row = activity.getLayoutInflater().inflate(R.layout.spinner1, parent, false);

            TextView itemView = row.findViewById(R.id.textViewFont);

            // The file name set here is replaced by the sample word a few lines below; only the
            // typeface loaded from that file stays.
            itemView.setText(fontNames[position]);

            itemView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    fontNames[position]));

            itemView.setText("Text");

            return row;

        }

    }

    /**
     * Applies the tapped font to the preview. Each branch loads FontStyle at the tapped position,
     * for positions 0 to 13, and any other position leaves the font unchanged. Example: tapping
     * the fourth row, position 3, loads d.TTF.
     */
    class FontItemClickListener implements AdapterView.OnItemClickListener {

       final TextActivity activity;

        FontItemClickListener(TextActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            if (position == 0) {

            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[0]));

            } else if (position == 1) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[1]));

            } else if (position == 2) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[2]));

            } else if (position == 3) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[3]));

            } else if (position == 4) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[4]));

            } else if (position == 5) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[5]));

            } else if (position == 6) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[6]));

            } else if (position == 7) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[7]));

            } else if (position == 8) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[8]));

            } else if (position == 9) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[9]));

            } else if (position == 10) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[10]));

            } else if (position == 11) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[11]));

            } else if (position == 12) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[12]));

            } else if (position == 13) {
            	TxtPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                        FontStyle[13]));

            }
        }
    }
    
    /**
     * Opens the free-choice text colour dialog, starting on the last colour chosen through it (red
     * at first).
     */
    public void colorpicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // color is the color selected by the user.
                TxtPreview.getPaint().setShader(null);
                TxtPreview.setTextColor(color);
                // Remembered so the next dialog opens on this colour. Choices from the colour grid
                // do not update it, so the dialog can open on an older colour than the one shown.
                textColor =color;
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                
            }

        });
       
        dialog.show();
        
    }
    
    /**
     * Starting colour of the AmbilWarna dialog. It is declared after colorpicker uses it, which
     * Java allows for fields.
     */
    int textColor=Color.RED;

    @Override
    public void onBackPressed() {

        // Returns to the collage screen that Helper.Acivity names, 4 or 5. FLAG_ACTIVITY_CLEAR_TOP
        // removes any activities above that screen if it is already in the task, and finish()
        // closes this one. The default back behaviour in super is not called.
        if (Helper.Acivity == 4) {
            Intent intent = new Intent(this, ThreeDTreePhotoCollage_4Grid.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();    
        } else if (Helper.Acivity == 5) {
            Intent intent = new Intent(this, ThreeDTreePhotoCollage_5Grid.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();    
        }
        
    }

    /*-----------------------------------------------------------------create menubar at top bar -----------------------------------------------*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        // Returning true shows the menu that holds the Done item.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Draws the preview, background included, into a bitmap of its current on-screen size and
        // hands it to the collage screen's static Bit method. The view must already be laid out,
        // because Bitmap.createBitmap rejects a zero width or height. Blank or whitespace-only
        // text skips the bitmap, and the screen closes either way.
        if (item.getItemId() == R.id.Done) {

            if (TxtPreview.getText() != null && TxtPreview.getText().toString().trim().length() > 0) {
                if (Helper.Acivity == 4) {
                    // create a bitmap
                    Bitmap bitmap = Bitmap.createBitmap(TxtPreview.getWidth(), TxtPreview.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    // create a canvas, that will draw into our bitmap
                    Canvas canvas = new Canvas(bitmap);
                    //draw background & text
                    TxtPreview.draw(canvas);
                    ThreeDTreePhotoCollage_4Grid.Bit(bitmap);
                } else if (Helper.Acivity == 5) {
                    // create a bitmap
                    Bitmap bitmap = Bitmap.createBitmap(TxtPreview.getWidth(), TxtPreview.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    // create a canvas, that will draw into our bitmap
                    Canvas canvas = new Canvas(bitmap);
                    //draw background & text
                    TxtPreview.draw(canvas);
                    ThreeDTreePhotoCollage_5Grid.Bit(bitmap);

                }
            }
            // Returns to whatever screen lies beneath in the back stack. Unlike Back, no new
            // intent is started.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }
    
    /**
     * Maps a colour-grid tap to a text colour. Example: tapping cell 3 clears any shader and sets
     * ColorCode[3]. Tapping cell 8, the last of nine, calls colorpicker() instead, so ColorCode is
     * never read at index 8.
     */
    class ColorGridClickListener implements AdapterView.OnItemClickListener {

       final TextActivity activity;

        ColorGridClickListener(TextActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // the last cell opens the custom color picker
            if (position == ColorImage.length-1) {
                colorpicker();
            } else {
            	// As in colorpicker, an image shader left on the paint would keep colouring the
            	// glyphs and hide the chosen colour.
            	TxtPreview.getPaint().setShader(null);
            	TxtPreview.setTextColor(ColorCode[position]);
            }
        }
    }
    
}
