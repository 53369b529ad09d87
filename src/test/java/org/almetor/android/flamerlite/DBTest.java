/*
 * Checks the DB photo store under Robolectric: hits go in as JSON within a batch opened by
 * InphotoData2_init and closed by InphotoData2_end, getphotoData reads them back by search key,
 * and DelphotoData removes the rows of one key only.
 */
package org.almetor.android.flamerlite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBTest {

	private static JSONObject hit(String id, String title) throws Exception {
		return new JSONObject().put("id", id).put("owner", "u1").put("secret", "s" + id)
				.put("server", "7").put("farm", "2").put("title", title);
	}

	@Test
	public void storedHitsAreReadBackByKeyAndDeleted() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Every insert uses the handle from init, and the reads come only after end has closed the
		// batch.
		SQLiteDatabase db = DB.InphotoData2_init(ctx);
		DB.InphotoData2(ctx, hit("11", "first"), "cats", db, 0);
		DB.InphotoData2(ctx, hit("12", "second"), "cats", db, 0);
		DB.InphotoData2(ctx, hit("13", "other"), "dogs", db, 0);
		DB.InphotoData2_end(ctx, db);

		Cursor c = DB.getphotoData(ctx, "cats", 0);
		assertEquals(2, c.getCount());
		c.moveToFirst();
		// Column 1 is the image address built from farm, server, id and secret, column 2 the
		// title, and column 3 the page address built from owner and id.
		assertEquals("http://farm2.static.flickr.com/7/11_s11.jpg", c.getString(1));
		assertEquals("first", c.getString(2));
		assertEquals("http://www.flickr.com/photos/u1/11", c.getString(3));
		c.close();

		DB.DelphotoData(ctx, "cats");
		assertEquals(0, DB.getphotoData(ctx, "cats", 0).getCount());
		// Deleting "cats" must leave the single "dogs" row in place.
		assertEquals(1, DB.getphotoData(ctx, "dogs", 0).getCount());
	}
}
