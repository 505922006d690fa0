/*
 * Loads an image from a file path with ImageIO, passing on any IOException.
 */
package pelmetra.software.alvivan;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class IO {

	public BufferedImage getImage(String dir) throws IOException {
		
		return ImageIO.read(new File(dir));
	}
}
