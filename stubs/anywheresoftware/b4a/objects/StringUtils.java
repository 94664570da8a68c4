// Stand-in for the B4A runtime's StringUtils (not served by any registry): reads a separated
// values file into rows.
package anywheresoftware.b4a.objects;

import java.io.IOException;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class StringUtils {
	/** One String[] a line, empty columns kept; blank lines are left out. */
	public List LoadCSV(String dir, String fileName, char separator) throws IOException {
		List rows = new List();
		rows.Initialize();
		String sep = java.util.regex.Pattern.quote(String.valueOf(separator));
		// Quotes are not parsed in this stub, unlike B4A's LoadCSV, which keeps quoted fields
		// whole.
		for (String line : Common.File.ReadString(dir, fileName).split("\r?\n")) {
			if (line.length() > 0)
				rows.Add(line.split(sep, -1));
		}
		return rows;
	}
}
