/*
 * Backend stand-in: reads a multipart/form-data body into its text fields and files.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {

	private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

	static void parse(String contentType, byte[] body, Map<String, String> params, Map<String, byte[]> files) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
		byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, mark, 0);
		while (start >= 0) {
			int headerStart = start + mark.length + 2;
			int next = indexOf(body, mark, headerStart);
			if (next < 0 || headerStart >= body.length) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
			String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
			// Text fields are always decoded as UTF-8 here, whereas multipart/form-data lets a
			// part's Content-Type or a _charset_ field name another charset.
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			Matcher m = NAME.matcher(headers);
			if (m.find()) {
				if (headers.contains("filename=")) {
					files.put(m.group(1), content);
				} else {
					params.put(m.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			start = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
