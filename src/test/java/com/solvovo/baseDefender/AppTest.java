/*
 * Robolectric tests of the launcher flow: globals after start, the three profile slots, new game
 * and continue, delete confirmation, back, localization, settings persistence and reloading after
 * unload. The helpers read a text view inside a slot and open the activity that the previous one
 * asked to start.
 */
package com.solvovo.baseDefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.solvovo.baseDefender.gameData.GameData;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Looks the view up inside its parent first, because every slot repeats the same child ids.
	 */
	static String text(Activity a, int parentId, int id)
	{
		return ((TextView)a.findViewById(parentId).findViewById(id)).getText().toString();
	}

	static Activity started(Activity from) throws Exception
	{
		// Passes the intent the activity last started to Start.open and returns what it yields.
		return Start.open(shadowOf(from).getNextStartedActivity());
	}

	@Test
	public void launcherStartsWithGlobalsAndThreeSlots() throws Exception
	{
		final Activity main = Start.launch();
		assertTrue(main instanceof MainActivity);
		assertTrue(RuntimeEnvironment.getApplication() instanceof BaseDefender);
		assertNotNull(Globals.settings);
		assertNotNull(Globals.profiles);
		assertNotNull(Globals.store);
		assertNotNull(Globals.billing);
		for (int slot : new int[] { R.id.profile1, R.id.profile2, R.id.profile3 })
		{
			assertNotNull(main.findViewById(slot).findViewById(R.id.btNewGameP));
		}
	}

	@Test
	public void newGameCreatesTheProfileAndOpensItsLevel() throws Exception
	{
		final Activity main = Start.launch();
		main.findViewById(R.id.profile2).findViewById(R.id.btNewGameP).performClick();
		// Slot ids are 0-based, so the second slot's button selects profile 1, and a new profile
		// starts with 0 gold.
		assertEquals(1, Globals.profiles.getCurrent().getId());
		assertEquals(0, Globals.profiles.get(1).getGold());
		final Activity game = started(main);
		assertTrue(game instanceof GameActivity);
		// A fresh profile is at stored level 0, displayed as Level 1.
		assertEquals("Level 1", ((TextView)game.findViewById(R.id.txtLevel)).getText().toString());
	}

	@Test
	public void savedSlotShowsItsProfileAndContinuesToTheIntermission() throws Exception
	{
		// The profile is saved before launch so the slot shows it rather than a new-game button.
		final Profile p = Globals.profiles.create(0);
		p.setGold(7);
		p.setSilver(1200);
		p.save();
		final Activity main = Start.launch();
		assertEquals("7", text(main, R.id.profile1, R.id.txtGold));
		assertEquals("1200", text(main, R.id.profile1, R.id.txtSilver));
		// Level 1 here is the stored level 0 plus one.
		assertEquals("1", text(main, R.id.profile1, R.id.txtLevel));
		// The default difficulty index 0 resolves to the first difficulty, whose name the test
		// expects to be Normal.
		assertEquals("Normal", text(main, R.id.profile1, R.id.txtDifficulty));
		assertNotNull(main.findViewById(R.id.profile2).findViewById(R.id.btNewGameP));

		main.findViewById(R.id.profile1).findViewById(R.id.btContinueP).performClick();
		final Activity intermission = started(main);
		assertTrue(intermission instanceof IntermissionActivity);
		assertEquals("7", ((TextView)intermission.findViewById(R.id.txtGold)).getText().toString());
		assertEquals("Level 1", ((TextView)intermission.findViewById(R.id.txtLevel)).getText().toString());
	}

	@Test
	public void emptyDifficultyNameHidesTheLabel() throws Exception
	{
		Globals.profiles.create(2);
		// Blanking the loaded name makes the slot hide the difficulty label; the unload in finally
		// makes later tests reload the real data.
		GameData.getGlobals().difficulties[0].locName = "";
		try
		{
			final Activity main = Start.launch();
			assertEquals(View.GONE, main.findViewById(R.id.profile3).findViewById(R.id.txtDifficulty).getVisibility());
		}
		finally
		{
			GameData.unload();
		}
	}

	@Test
	public void deleteAsksAndYesEmptiesTheSlotWhileNoKeepsIt() throws Exception
	{
		Globals.profiles.create(0);
		final Activity main = Start.launch();
		main.findViewById(R.id.profile1).findViewById(R.id.btDeleteP).performClick();
		assertEquals("Delete the game in slot 1?", ((TextView)main.findViewById(R.id.txtMessage)).getText().toString());
		// Cancel must keep the profile and close the dialog, so its message view is gone.
		main.findViewById(R.id.btCancel).performClick();
		assertTrue(Globals.profiles.exists(0));
		assertNull(main.findViewById(R.id.txtMessage));

		main.findViewById(R.id.profile1).findViewById(R.id.btDeleteP).performClick();
		// Ok deletes, and the slot falls back to the new-game button.
		main.findViewById(R.id.btOk).performClick();
		assertFalse(Globals.profiles.exists(0));
		assertNotNull(main.findViewById(R.id.profile1).findViewById(R.id.btNewGameP));
	}

	@Test
	public void backOnTheProfilesScreenLeavesTheApp() throws Exception
	{
		final Activity main = Start.launch();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void selectFailsOnAnEmptySlot()
	{
		assertFalse(Globals.profiles.select(1));
		// A failed select leaves no selection.
		assertNull(Globals.profiles.getCurrent());
	}

	@Test
	public void localizeExFindsStringsAndThrowsOnUnknownKeys() throws Exception
	{
		// The key is a resource name, not the text it holds.
		assertEquals("Today", Globals.localizeEx("m_visitToday"));
		try
		{
			Globals.localizeEx("no_such_key");
			fail();
		}
		catch (Exception e)
		{
			assertTrue(e.getMessage().contains("no_such_key"));
		}
	}

	@Test
	public void settingsKeepValuesAndFontsAndDataReloadAfterUnload()
	{
		Globals.settings.setMusicEnabled(false);
		Globals.settings.setLastLaunched(42);
		// A second AppSettings reads the same stored values, showing they were persisted; sounds
		// keep their default of enabled.
		final AppSettings again = new AppSettings(RuntimeEnvironment.getApplication());
		assertFalse(again.isMusicEnabled());
		assertTrue(again.isSoundsEnabled());
		assertEquals(42, again.getLastLaunched());

		assertNotNull(Globals.fonts.getFont(Fonts.TITLE));
		((BaseDefender)RuntimeEnvironment.getApplication()).unloadGlobals();
		// After unloadGlobals, fonts and game data must load again on demand; the shop has eight
		// items.
		assertNotNull(Globals.fonts.getFont(Fonts.TITLE));
		assertEquals(8, GameData.getGlobals().ingameShop.length);
	}
}
