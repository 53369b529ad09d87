/*
 * Checks three helpers against files made in a fresh temporary folder for each test: EXIF GPS
 * reading in UtilOver5, JPEG-only sampled decoding and cropping in Util, and the addresses that
 * PhotoInfo builds from a search result.
 */
package org.almetor.android.flamerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void geoIsReadFromExifInDecimalDegrees() throws Exception {
		Photos.write(tmp.getRoot(), "geo");
		String path = new File(tmp.getRoot(), "geo.jpg").getPath();
		ExifInterface exif = new ExifInterface(path);
		// 35 + 30/60 + 36/3600 = 35.51, and 139 + 45/60 + 18/3600 = 139.755. No N/S or E/W
		// reference tag is written, and the expected values are positive.
		exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "35/1,30/1,36/1");
		exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "139/1,45/1,1800/100");
		exif.saveAttributes();
		assertArrayEquals(new float[] { 35.51f, 139.755f }, UtilOver5.getGeo(ctx, path), 0.0001f);
		// A file that does not exist gives exactly {0, 0} rather than an exception.
		assertArrayEquals(new float[] { 0f, 0f }, UtilOver5.getGeo(ctx, path + ".missing"), 0f);
	}

	@Test
	public void onlyJpegFilesAreDecodedSampledToHalfTheTarget() throws Exception {
		Photos.write(tmp.getRoot(), "a");
		String jpeg = new File(tmp.getRoot(), "a.jpg").getPath();
		// A 64x48 file for a 64x48 target: half is 32x24, so the sample factor is 64/32 + 1 = 3.
		Bitmap sampled = Util.FileCheckJPG(ctx, jpeg, 64, 48, 0);
		// In integer division 64 / 3 is 21.
		assertEquals(64 / 3, sampled.getWidth());

		// The file is named .jpg but holds PNG bytes, so a null result shows that the check goes
		// by content, not by name.
		File png = tmp.newFile("b.jpg");
		try (FileOutputStream out = new FileOutputStream(png)) {
			sampled.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertNull(Util.FileCheckJPG(ctx, png.getPath(), 64, 48, 0));
		assertNull(Util.FileCheckJPG(ctx, png.getPath() + ".missing", 64, 48, 0));

		// A crop target of 128x96 scales a 640x480 photo, sampled down first, to half of it.
		File large = tmp.newFile("large.jpg");
		ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", large);
		Bitmap cropped = Util.getFromSD_Crop(ctx, large.getPath(), 128, 96);
		assertEquals(64, cropped.getWidth());
		assertEquals(48, cropped.getHeight());
	}

	@Test
	public void photoInfoBuildsTheLargeImageAndPageAddresses() throws Exception {
		PhotoInfo info = new PhotoInfo(new JSONObject().put("id", "9").put("owner", "o").put("secret", "s")
				.put("server", "3").put("farm", "2").put("title", "t"), "k");
		// Farm 2 becomes the host farm2 and server 3 the first path part. Id 9 and secret s make
		// the file name, and _b asks for the large size.
		assertEquals("http://farm2.static.flickr.com/3/9_s_b.jpg", info.p_img_url);
		// The page address uses only the owner and the id.
		assertEquals("http://www.flickr.com/photos/o/9", info.p_web_url);
		assertEquals("k", info.p_keyword);
	}
}
