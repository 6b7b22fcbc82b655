/*
 * Shows a grid of sticker drawables in seven categories and hands the one the user taps back to
 * the calling activity. onCreate builds one list of drawable ids per category and wraps each in
 * its own adapter. The candy adapter is attached first, and each tab image swaps the grid's
 * adapter. Because the activity is the grid's single item-click listener, a tap on any category
 * reaches onItemClick. That method puts the tapped id into the launching intent under "res", sets
 * RESULT_OK and finishes. An options menu offers sharing, opening an account page and rating, each
 * through an implicit intent.
 */
package com.prinovik.treephotocollage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class StickerListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

	/**
	 * Single grid shared by all categories; only its adapter changes when a tab is tapped, so its
	 * click listener and visibility carry over between categories.
	 */
	private GridView gv;
	/**
	 * Candy drawable ids, 20 entries. data1 to data6 hold comic (20), emotion (20), love bird (9),
	 * love (20), monster (36) and birthday (16) ids. Each list is filled once in onCreate and then
	 * read by the adapter built over it.
	 */
	private List<Integer> data;
	private List<Integer> data1;
	private List<Integer> data2;
	private List<Integer> data3;
	private List<Integer> data4;
	private List<Integer> data5;
	private List<Integer> data6;
	/**
	 * Tab images; each one's click listener, set in onCreate, attaches one category's adapter to
	 * the grid.
	 */
	ImageView candyTab, comicTab, emotionTab, loveBirdTab, loveTab, monsterTab, birthdayTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sticker_selector);

		// The title is set on a TextView inside the toolbar layout with the Helper typeface, and
		// the action bar's own title is hidden below so the two do not both show.
		Toolbar toolbar = findViewById(R.id.toolbar);
		TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
		mTitle.setText(R.string.app_name);
		mTitle.setTypeface(Helper.txtface);
		setSupportActionBar(toolbar);

		// Non-null here because setSupportActionBar was called just above. The Up arrow is turned
		// off, so the toolbar offers no navigation out of this screen.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);

		candyTab = findViewById(R.id.Candy);
		comicTab = findViewById(R.id.Comic);
		emotionTab = findViewById(R.id.Emotion);
		loveBirdTab = findViewById(R.id.LoveBird);
		loveTab = findViewById(R.id.Love);
		monsterTab = findViewById(R.id.Monster);
		birthdayTab = findViewById(R.id.Birthday);

		gv = findViewById(R.id.gv);

		// The listener is registered on the grid, not on an adapter, so it keeps working after a
		// tab swaps the adapter.
		gv.setOnItemClickListener(this);

		data = new ArrayList<Integer>();

		data.add(R.drawable.candy_01);
		data.add(R.drawable.candy_02);
		data.add(R.drawable.candy_03);
		data.add(R.drawable.candy_04);
		data.add(R.drawable.candy_05);
		data.add(R.drawable.candy_06);
		data.add(R.drawable.candy_07);
		data.add(R.drawable.candy_08);
		data.add(R.drawable.candy_09);
		data.add(R.drawable.candy_10);

		data.add(R.drawable.candy_11);
		data.add(R.drawable.candy_12);
		data.add(R.drawable.candy_13);
		data.add(R.drawable.candy_14);
		data.add(R.drawable.candy_15);
		data.add(R.drawable.candy_16);
		data.add(R.drawable.candy_17);
		data.add(R.drawable.candy_18);
		data.add(R.drawable.candy_19);
		data.add(R.drawable.candy_20);

		// Candy is the category visible on first display, because its adapter is the only one
		// attached during onCreate.
		StickerAdapter candyAdapter = new StickerAdapter(this, data);
		gv.setAdapter(candyAdapter);

		data1 = new ArrayList<Integer>();
		data1.add(R.drawable.comic_01);
		data1.add(R.drawable.comic_02);
		data1.add(R.drawable.comic_03);
		data1.add(R.drawable.comic_04);
		data1.add(R.drawable.comic_05);
		data1.add(R.drawable.comic_06);
		data1.add(R.drawable.comic_07);
		data1.add(R.drawable.comic_08);
		data1.add(R.drawable.comic_09);
		data1.add(R.drawable.comic_10);

		data1.add(R.drawable.comic_11);
		data1.add(R.drawable.comic_12);
		data1.add(R.drawable.comic_13);
		data1.add(R.drawable.comic_14);
		data1.add(R.drawable.comic_15);
		data1.add(R.drawable.comic_16);
		data1.add(R.drawable.comic_17);
		data1.add(R.drawable.comic_18);
		data1.add(R.drawable.comic_19);
		data1.add(R.drawable.comic_20);

		// Built now but attached only when the comic tab is tapped. The adapter keeps a reference
		// to data1 rather than a copy, so scrolling back to a category does not rebuild anything.
		StickerAdapter1 comicAdapter = new StickerAdapter1(this, data1);

		data2 = new ArrayList<Integer>();
		data2.add(R.drawable.emotion_01);
		data2.add(R.drawable.emotion_02);
		data2.add(R.drawable.emotion_03);
		data2.add(R.drawable.emotion_04);
		data2.add(R.drawable.emotion_05);
		data2.add(R.drawable.emotion_06);
		data2.add(R.drawable.emotion_07);
		data2.add(R.drawable.emotion_08);
		data2.add(R.drawable.emotion_09);
		data2.add(R.drawable.emotion_10);

		data2.add(R.drawable.emotion_11);
		data2.add(R.drawable.emotion_12);
		data2.add(R.drawable.emotion_13);
		data2.add(R.drawable.emotion_14);
		data2.add(R.drawable.emotion_15);
		data2.add(R.drawable.emotion_16);
		data2.add(R.drawable.emotion_17);
		data2.add(R.drawable.emotion_18);
		data2.add(R.drawable.emotion_19);
		data2.add(R.drawable.emotion_20);

		// Same pattern as the comic adapter: created once, shown only after the emotion tab is
		// clicked.
		StickerAdapter2 emotionAdapter = new StickerAdapter2(this, data2);

		data3 = new ArrayList<Integer>();
		data3.add(R.drawable.love_bird_01);
		data3.add(R.drawable.love_bird_02);
		data3.add(R.drawable.love_bird_03);
		data3.add(R.drawable.love_bird_04);
		data3.add(R.drawable.love_bird_05);
		data3.add(R.drawable.love_bird_06);
		data3.add(R.drawable.love_bird_07);
		data3.add(R.drawable.love_bird_08);
		data3.add(R.drawable.love_bird_09);

		// Love bird has 9 stickers, so this grid is shorter than the 20-item categories.
		StickerAdapter3 loveBirdAdapter = new StickerAdapter3(this, data3);

		data4 = new ArrayList<Integer>();
		data4.add(R.drawable.love_s1);
		data4.add(R.drawable.love_s2);
		data4.add(R.drawable.love_s3);
		data4.add(R.drawable.love_s4);
		data4.add(R.drawable.love_s5);
		data4.add(R.drawable.love_s6);
		data4.add(R.drawable.love_s7);
		data4.add(R.drawable.love_s8);
		data4.add(R.drawable.love_s9);
		data4.add(R.drawable.love_s10);

		data4.add(R.drawable.love_s11);
		data4.add(R.drawable.love_s12);
		data4.add(R.drawable.love_s13);
		data4.add(R.drawable.love_s14);
		data4.add(R.drawable.love_s15);
		data4.add(R.drawable.love_s16);
		data4.add(R.drawable.love_s17);
		data4.add(R.drawable.love_s18);
		data4.add(R.drawable.love_s19);
		data4.add(R.drawable.love_s20);
		StickerAdapter4 loveAdapter = new StickerAdapter4(this, data4);

		data5 = new ArrayList<Integer>();
		data5.add(R.drawable.monster_01);
		data5.add(R.drawable.monster_02);
		data5.add(R.drawable.monster_03);
		data5.add(R.drawable.monster_04);
		data5.add(R.drawable.monster_05);
		data5.add(R.drawable.monster_06);
		data5.add(R.drawable.monster_07);
		data5.add(R.drawable.monster_08);
		data5.add(R.drawable.monster_09);
		data5.add(R.drawable.monster_10);

		data5.add(R.drawable.monster_11);
		data5.add(R.drawable.monster_12);
		data5.add(R.drawable.monster_13);
		data5.add(R.drawable.monster_14);
		data5.add(R.drawable.monster_15);
		data5.add(R.drawable.monster_16);
		data5.add(R.drawable.monster_17);
		data5.add(R.drawable.monster_18);
		data5.add(R.drawable.monster_19);
		data5.add(R.drawable.monster_20);

		data5.add(R.drawable.monster_21);
		data5.add(R.drawable.monster_22);
		data5.add(R.drawable.monster_23);
		data5.add(R.drawable.monster_24);
		data5.add(R.drawable.monster_25);
		data5.add(R.drawable.monster_26);
		data5.add(R.drawable.monster_27);
		data5.add(R.drawable.monster_28);
		data5.add(R.drawable.monster_29);
		data5.add(R.drawable.monster_30);

		data5.add(R.drawable.monster_31);
		data5.add(R.drawable.monster_32);
		data5.add(R.drawable.monster_33);
		data5.add(R.drawable.monster_34);
		data5.add(R.drawable.monster_35);
		data5.add(R.drawable.monster_36);
		// Monster is the largest category, at 36 ids.
		StickerAdapter5 monsterAdapter = new StickerAdapter5(this, data5);

		data6 = new ArrayList<Integer>();
		data6.add(R.drawable.birthday01);
		data6.add(R.drawable.birthday02);
		data6.add(R.drawable.birthday03);
		data6.add(R.drawable.birthday04);
		data6.add(R.drawable.birthday05);
		data6.add(R.drawable.birthday06);
		data6.add(R.drawable.birthday07);
		data6.add(R.drawable.birthday08);
		data6.add(R.drawable.birthday09);
		data6.add(R.drawable.birthday10);

		data6.add(R.drawable.birthday11);
		data6.add(R.drawable.birthday12);
		data6.add(R.drawable.birthday13);
		data6.add(R.drawable.birthday14);
		data6.add(R.drawable.birthday15);
		data6.add(R.drawable.birthday16);

		StickerAdapter6 birthdayAdapter = new StickerAdapter6(this, data6);

		// Each listener captures its effectively final local adapter, so every tap reattaches the
		// same adapter instance built above.
		candyTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the candy tab sets the grid VISIBLE; the other tabs change just the
				// adapter.
				gv.setVisibility(View.VISIBLE);
				gv.setAdapter(candyAdapter);
			}
		});

		comicTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gv.setAdapter(comicAdapter);
			}
		});

		emotionTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gv.setAdapter(emotionAdapter);
			}
		});

		loveBirdTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gv.setAdapter(loveBirdAdapter);
			}
		});

		loveTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gv.setAdapter(loveAdapter);
			}
		});

		monsterTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gv.setAdapter(monsterAdapter);
			}
		});

		birthdayTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gv.setAdapter(birthdayAdapter);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition asks the adapter currently attached to the grid, so the returned
		// Integer is a drawable id from whichever category is showing. It is unboxed to int here.
		int resource = (Integer) parent.getItemAtPosition(position);

		// Zero is not a valid Android resource id, so only a positive id is sent back. Otherwise
		// the tap is ignored and the screen stays open.
		if (resource > 0) {
			// The intent that launched this activity is reused as the result, so any extras the
			// caller sent come back along with "res".
			Intent intent = getIntent();
			intent.putExtra("res", resource);
			// The caller receives RESULT_OK with the drawable id under "res" in its activity
			// result. finish() then closes this screen, which the shown code otherwise does only
			// through this path.
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Backs the candy category. Each cell shows one drawable id from the list, and the item id is
	 * simply the position.
	 */
	private static class StickerAdapter extends BaseAdapter {
		private Context context;
		private List<Integer> data;

		public StickerAdapter(Context context, List<Integer> data) {
			this.context = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			// The grid asks for this many cells; with the 20 candy ids, positions 0 to 19 are
			// requested from getItem.
			return data.size();
		}

		@Override
		public Integer getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The grid passes back an off-screen cell for reuse; a new one is inflated only when
			// none is available. With a null parent, layout params from the item layout's root are
			// not applied.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
			}

			ImageView iv_frame = convertView.findViewById(R.id.iv_sticker);

			// Runs for new and reused cells alike, so a recycled cell never keeps the previous
			// sticker's image.
			iv_frame.setImageResource(getItem(position));

			return convertView;
		}
	}

	/**
	 * Same logic as StickerAdapter, over the comic list.
	 */
	private static class StickerAdapter1 extends BaseAdapter {
		private Context context;
		private List<Integer> data1;

		public StickerAdapter1(Context context, List<Integer> data1) {
			this.context = context;
			this.data1 = data1;
		}

		@Override
		public int getCount() {
			return data1.size();
		}

		@Override
		public Integer getItem(int position) {
			return data1.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
			}

			ImageView iv_frame = convertView.findViewById(R.id.iv_sticker);

			iv_frame.setImageResource(getItem(position));

			return convertView;
		}
	}
	
	/**
	 * Same logic as StickerAdapter, over the emotion list.
	 */
	private static class StickerAdapter2 extends BaseAdapter {
		private Context context;
		private List<Integer> data2;

		public StickerAdapter2(Context context, List<Integer> data2) {
			this.context = context;
			this.data2 = data2;
		}

		@Override
		public int getCount() {
			return data2.size();
		}

		@Override
		public Integer getItem(int position) {
			return data2.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
			}

			ImageView iv_frame = convertView.findViewById(R.id.iv_sticker);

			iv_frame.setImageResource(getItem(position));

			return convertView;
		}
	}

	/**
	 * Same logic as StickerAdapter, over the love bird list; getCount returns 9 for the shown
	 * data.
	 */
	private static class StickerAdapter3 extends BaseAdapter {
		private Context context;
		private List<Integer> data3;

		public StickerAdapter3(Context context, List<Integer> data3) {
			this.context = context;
			this.data3 = data3;
		}

		@Override
		public int getCount() {
			return data3.size();
		}

		@Override
		public Integer getItem(int position) {
			return data3.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
			}

			ImageView iv_frame = convertView.findViewById(R.id.iv_sticker);

			iv_frame.setImageResource(getItem(position));

			return convertView;
		}
	}

	/**
	 * Same logic as StickerAdapter, over the love list.
	 */
	private static class StickerAdapter4 extends BaseAdapter {
		private Context context;
		private List<Integer> data4;

		public StickerAdapter4(Context context, List<Integer> data4) {
			this.context = context;
			this.data4 = data4;
		}

		@Override
		public int getCount() {
			return data4.size();
		}

		@Override
		public Integer getItem(int position) {
			return data4.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
			}

			ImageView iv_frame = convertView.findViewById(R.id.iv_sticker);

			iv_frame.setImageResource(getItem(position));

			return convertView;
		}
	}

	/**
	 * Same logic as StickerAdapter, over the monster list; positions 0 to 35 are valid.
	 */
	private static class StickerAdapter5 extends BaseAdapter {
		private Context context;
		private List<Integer> data5;

		public StickerAdapter5(Context context, List<Integer> data5) {
			this.context = context;
			this.data5 = data5;
		}

		@Override
		public int getCount() {
			return data5.size();
		}

		@Override
		public Integer getItem(int position) {
			return data5.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
			}

			ImageView iv_frame = convertView.findViewById(R.id.iv_sticker);

			iv_frame.setImageResource(getItem(position));

			return convertView;
		}
	}

	/**
	 * Same logic as StickerAdapter, over the birthday list; positions 0 to 15 are valid.
	 */
	private static class StickerAdapter6 extends BaseAdapter {
		private Context context;
		private List<Integer> data6;

		public StickerAdapter6(Context context, List<Integer> data6) {
			this.context = context;
			this.data6 = data6;
		}

		@Override
		public int getCount() {
			return data6.size();
		}

		@Override
		public Integer getItem(int position) {
			return data6.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
			}

			ImageView iv_frame = convertView.findViewById(R.id.iv_sticker);

			iv_frame.setImageResource(getItem(position));

			return convertView;
		}
	}

	/**
	 * super is not called, so the back key neither finishes the activity nor sets a result for the
	 * caller.
	 */
	@Override
	public void onBackPressed() {
		// back navigation is intentionally ignored on this screen
	}

	/**
	 * Returns true only when an active network exists and is connected or connecting. A null
	 * active network yields false, and short-circuiting prevents the second call from running on
	 * null.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	// ************************** menu ***************************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated main menu appear in the toolbar.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.shareapp) {
			// The shared text is Helper.share_string followed directly by Helper.package_name,
			// with no separator added here.
			String shareBody = Helper.share_string + Helper.package_name;
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

			// Sends plain text to whatever app handles ACTION_SEND. This call sits outside a try
			// block, unlike the two market intents below.
			startActivity(sharingIntent);
		} else if (id == R.id.moreapp) {

			// Helper.account_string is parsed as a URI and opened with ACTION_VIEW. If no app can
			// handle it, the ActivityNotFoundException is caught and a toast is shown instead of
			// crashing.
			Uri uri = Uri.parse(Helper.account_string);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
			}

		} else if (id == R.id.rateus) {

			// Here Helper.package_name itself is parsed as the URI to view, whereas the share
			// branch uses it as text. A missing handler is again reported with a toast.
			Uri uri = Uri.parse(Helper.package_name);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
			}

		}

		// Runs for every item, handled or not, so the superclass result is always what is
		// returned.
		return super.onOptionsItemSelected(item);
	}
}
