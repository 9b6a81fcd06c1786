package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Erzeugt eine Datenbank im System und ermöglicht das Zugreifen darauf.
 */
public class DataBaseHelpers extends SQLiteOpenHelper {
	/**
	 * checkDataBase, copyDataBase and openDataBase all use DB_PATH + DB_NAME. The asset file must
	 * carry the same name as DB_NAME.
	 */
	private static String DB_PATH;

	private static String DB_NAME = "Data.sqlite";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	public DataBaseHelpers(Context context) {
		// Version 2 with empty onCreate and onUpgrade, so a version change alters nothing. The
		// content comes only from the asset copy.
		super(context, DB_NAME, null, 2);
		this.myContext = context;
		// the database folder of this app
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	// ##################################
	// ### In-Code-Datenbank erstellen ###
	// ##################################

	/**
	 * Erstellt die Datenbank, falls sie noch nicht existiert, und kopiert
	 * die vorgefertigte Datenbank aus dem assets-Ordner hinein.
	 */
	public void createDataBase() throws IOException {

		// prueft ob die DB schon existiert
		boolean dbExist = checkDataBase();
		// Abbruch wenn die DB schon existiert
		if (dbExist) {
			// An existing file is never replaced, so a changed asset only reaches devices that
			// have no database yet.
			return;
		} else {
			// erzeugt eine leere DB in der android standard location
			// indem wir eine leere Methode des Standart DB Helpers aufrufen
			this.getReadableDatabase();

			try {

				copyDataBase();

			} catch (IOException e) {
				// The IOException is rethrown as an unchecked Error, so a caller catching
				// IOException will not see it.
				throw new Error("Error copying database");
			}

		}

	}

	/**
	 * Prueft die Existenz der Datenbank.
	 * 
	 * @return geprueft oder nicht
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {

			// Oeffen die DB...
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// Falls keine Datenbank existiert, wird hier eine exception
			// geworfen

		}

		if (checkDB != null) {

			checkDB.close();

		}

		// The database counts as present only if it opens read-only. A file that fails to open is
		// treated as missing and copied over.
		return checkDB != null;
	}

	/**
	 * Kopiert die vorgefertigte Datenbank aus dem assets ordner auf die
	 * Android-Standardstelle.
	 * */
	private void copyDataBase() throws IOException {

		// Die Datenbank liegt nun im assets-Ordner und wird als
		// "InputStream to-read-from" angelegt.
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Pfad auf die Datenbank
		String outFileName = DB_PATH + DB_NAME;

		// Ort, an dem die Datenbank eingefuegt werden soll
		OutputStream myOutput = null;
		try {
			myOutput = new FileOutputStream(outFileName);

			// Kopiere die databse
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream; the loop also stops on a read of 0 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		} finally {
			// Schliesse die Streams, auch nach einem Fehler
			if (myOutput != null) myOutput.close();
			myInput.close();
		}

	}

	/**
	 * Oefne die Datenbank.
	 */
	public void openDataBase() throws SQLException {

		// Oeffne die DB
		String myPath = DB_PATH + DB_NAME;
		// This must run before getWordList or getSingleWord, because myDataBase stays null until
		// then.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		// Closes the separately opened database first, then the helper's own connection.
		if (myDataBase != null)
			myDataBase.close();
		super.close();

	}

	/**
	 * Selektiere alle eindeutigen Vokabeln.
	 * 
	 * @param language
	 *            Vokabeln in der Sprache. Moeglichkeiten: deutsch und franz
	 * @param search
	 *            Keyword
	 */
	public Cursor getWordList(String language, String search) {
		Cursor cursor;
		// Any language other than "deutsch" (case ignored) uses the Franz columns. The search text
		// is wrapped in % to match anywhere in the word. GROUP BY returns one row per distinct
		// word.
		if (language.equalsIgnoreCase("deutsch"))
			cursor = myDataBase.rawQuery(
					"SELECT _id, Deutsch, PDeutsch from T_Vokablen WHERE Deutsch LIKE ?"
							+ " GROUP BY Deutsch ORDER BY Deutsch COLLATE NOCASE",
					new String[] { "%" + search + "%" });
		else
			cursor = myDataBase.rawQuery(
					"SELECT _id, Franz, PFranz from T_Vokablen WHERE Franz LIKE ?"
							+ " GROUP BY Franz ORDER BY Franz COLLATE NOCASE",
					new String[] { "%" + search + "%" });

		return cursor;
	}

	/**
	 * Wortsuche.
	 */
	public Cursor getSingleWord(String language, int id) {
		// language is not used; the row is chosen by _id alone.
		Cursor cursor = myDataBase
				.rawQuery(
						"SELECT * from T_Vokablen WHERE _id=\""
								+ id + "\"", null);
		return cursor;
	}

	// ###########################
	// ### Vorgefertigte Methoden ###
	// ###########################

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
