package com.solvovo.baseDefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.solvovo.baseDefender.gameData.DrawableId;
import com.solvovo.baseDefender.gameData.GameData;
import com.solvovo.baseDefender.ui.WindowManager;
import com.solvovo.baseDefender.windows.IDialogResultListener;
import com.solvovo.baseDefender.windows.Window_Rate;
import com.solvovo.baseDefender.windows.Window_Share;
import com.solvovo.baseDefender.windows.Window_SysDialog;
import com.solvovo.baseDefender.windows.Window_Tutorial;
import com.solvovo.baseDefender.windows.Window_VisitReward;

@RunWith(RobolectricTestRunner.class)
public class WindowsTest
{
	private int _result = -1;

	private static GameActivity _level()
	{
		Globals.profiles.create(0);
		Globals.profiles.select(0);
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private static boolean _paused(WindowManager game)
	{
		return game.findViewById(R.id.txtPaused).getVisibility() == View.VISIBLE;
	}

	private Window_SysDialog _dialog(WindowManager wm, boolean ok)
	{
		final Window_SysDialog dlg = new Window_SysDialog(R.layout.dlg_system, "Sure?");
		if (ok)
		{
			dlg.setOk("Fine");
		}
		dlg.setResultListener(new IDialogResultListener()
		{
			@Override
			public void onDialog(int result)
			{
				_result = result;
			}
		});
		wm.showWindow(dlg);
		return dlg;
	}

	@Test
	public void sysDialogReportsOkForOkAndYesNoForCancelOrBack() throws Exception
	{
		final WindowManager main = (WindowManager)Start.launch();
		_dialog(main, true);
		assertEquals("Fine", ((TextView)main.findViewById(R.id.btOk)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.btCancel).getVisibility());
		main.findViewById(R.id.btOk).performClick();
		assertEquals(Window_SysDialog.STYLE_OK, _result);

		_dialog(main, false);
		assertEquals("Sure?", ((TextView)main.findViewById(R.id.txtMessage)).getText().toString());
		main.findViewById(R.id.btCancel).performClick();
		assertEquals(Window_SysDialog.STYLE_YES_NO, _result);

		_dialog(main, false);
		_result = -1;
		main.onBackPressed();
		assertEquals(Window_SysDialog.STYLE_YES_NO, _result);
		assertNull(main.findViewById(R.id.txtMessage));
		assertFalse(main.isFinishing());
	}

	@Test
	public void rateOverTheLevelPausesItAndOpensTheStorePage()
	{
		final GameActivity game = _level();
		game.showWindow(new Window_Rate());
		assertTrue(_paused(game));
		game.findViewById(R.id.btRate).performClick();
		assertEquals("market://details?id=com.solvovo.baseDefender",
				shadowOf(game).getNextStartedActivity().getDataString());
		assertNull(game.findViewById(R.layout.dlg_rate));
		assertFalse(_paused(game));

		game.showWindow(new Window_Rate());
		game.findViewById(R.id.btOk).performClick();
		assertNull(game.findViewById(R.layout.dlg_rate));
		assertNull(shadowOf(game).getNextStartedActivity());

		game.showWindow(new Window_Rate());
		game.onBackPressed();
		assertNull(game.findViewById(R.layout.dlg_rate));
		assertFalse(game.isFinishing());
	}

	@Test
	public void shareOpensEachNetworksPageOrTellsOfNoConnection() throws Exception
	{
		final WindowManager main = (WindowManager)Start.launch();
		final String text = Uri.encode(main.getString(R.string.sh_mainMenu_text));
		main.showWindow(new Window_Share());
		main.findViewById(R.id.btFacebook).performClick();
		final String fb = shadowOf(main).getNextStartedActivity().getDataString();
		assertTrue(fb.startsWith("https://www.facebook.com/"));
		assertTrue(fb.contains(Uri.encode(GameData.getGlobals().imageUrl)) && fb.contains(text));
		assertNull(main.findViewById(R.layout.dlg_main_share));

		main.showWindow(new Window_Share());
		main.findViewById(R.id.btTwitter).performClick();
		final String tw = shadowOf(main).getNextStartedActivity().getDataString();
		assertTrue(tw.startsWith("https://twitter.com/") && tw.contains(text));

		main.showWindow(new Window_Share());
		shadowOf((ConnectivityManager)main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.btTwitter).performClick();
		assertEquals(main.getString(R.string.msg_noConnection), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNotNull(main.findViewById(R.layout.dlg_main_share));
	}

	private static int _background(WindowManager wm)
	{
		return ((ColorDrawable)wm.findViewById(R.layout.dlg_tutorial).getBackground()).getColor();
	}

	private static int _image(WindowManager wm)
	{
		return wm.findViewById(R.id.imgView).getVisibility();
	}

	@Test
	public void tutorialShowsItsTextImageAndDimming() throws Exception
	{
		try
		{
			new Window_Tutorial("no_such_key", 0, Window_Tutorial.BackOpacity.None);
			fail();
		}
		catch (Exception e)
		{
		}

		final GameActivity game = _level();
		game.showWindow(new Window_Tutorial("m_visitToday", R.drawable.icon_ui_gold, Window_Tutorial.BackOpacity.Transparent));
		assertTrue(_paused(game));
		assertEquals("Today", ((TextView)game.findViewById(R.id.txtMessage)).getText().toString());
		assertEquals(View.VISIBLE, _image(game));
		assertEquals(0x7f000000, _background(game));
		game.findViewById(R.id.btOk).performClick();
		assertNull(game.findViewById(R.layout.dlg_tutorial));
		assertFalse(_paused(game));

		game.showWindow(new Window_Tutorial("Look", new DrawableId(R.drawable.icon_ui_silver), Window_Tutorial.BackOpacity.Opaque));
		assertNotNull(((ImageView)game.findViewById(R.id.imgView)).getDrawable());
		assertEquals(0xdd000000, _background(game));
		game.onBackPressed();

		game.showWindow(new Window_Tutorial("Plain", null, R.layout.dlg_tutorial, Window_Tutorial.BackOpacity.None));
		assertEquals(View.INVISIBLE, _image(game));
		assertEquals(0, _background(game));
	}

	private static String _day(WindowManager wm, int dayId, int id)
	{
		return AppTest.text(wm, dayId, id);
	}

	private static int _checked(WindowManager wm, int dayId)
	{
		return wm.findViewById(dayId).findViewById(R.id.imgChecked).getVisibility();
	}

	@Test
	public void visitRewardShowsTheFiveDays() throws Exception
	{
		final WindowManager main = (WindowManager)Start.launch();
		main.showWindow(new Window_VisitReward(3));
		assertEquals("Day 1", _day(main, R.id.pDay1, R.id.txtDay));
		assertEquals("100", _day(main, R.id.pDay1, R.id.txtValue));
		assertEquals("500", _day(main, R.id.pDay5, R.id.txtValue));
		assertEquals("", _day(main, R.id.pDay1, R.id.txtDayName));
		assertEquals("Yesterday", _day(main, R.id.pDay2, R.id.txtDayName));
		assertEquals("Today", _day(main, R.id.pDay3, R.id.txtDayName));
		assertEquals("Tomorrow", _day(main, R.id.pDay4, R.id.txtDayName));
		assertEquals(View.VISIBLE, _checked(main, R.id.pDay3));
		assertEquals(View.GONE, _checked(main, R.id.pDay4));
		main.onBackPressed();
		assertNotNull(main.findViewById(R.id.profile1));
		assertFalse(main.isFinishing());

		main.showWindow(new Window_VisitReward(7));
		assertEquals(View.VISIBLE, _checked(main, R.id.pDay5));
		main.findViewById(R.id.btContinue).performClick();

		main.showWindow(new Window_VisitReward(0));
		assertNull(main.findViewById(R.id.pDay1));
		assertNotNull(main.findViewById(R.id.profile1));
	}
}
