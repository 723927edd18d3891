/*
 * Builds the app's on-device SQLite schema: a SQLiteOpenHelper subclass that names the database
 * file and schema version and, the first time the file is opened, creates eighteen tables in one
 * pass. Opening goes through the inherited getReadableDatabase or getWritableDatabase, and the
 * framework then calls onCreate only when the file has no stored version, or onUpgrade when the
 * stored version is below DB_VERSION. Every table is keyed by a TEXT enter_time column and stores
 * all other values as TEXT, followed by a run of numbered addinfo columns, twenty or thirty of
 * them. Only the recents table name is exposed as a constant; the other seventeen appear as string
 * literals inside onCreate.
 */
package com.evbelia.desserts.maindatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Hands SQLiteOpenHelper the file name and version it needs and supplies the table definitions;
 * the base class decides whether onCreate or onUpgrade runs by comparing DB_VERSION with the
 * version stored in the file. It wraps either callback in a transaction and writes DB_VERSION into
 * the file only after the callback returns normally.
 */
public class MainDBHelper extends SQLiteOpenHelper {

    //DB名とバージョンおよびテーブル名を設定
    private static final String DB_NAME = "evbelia_desserts_maindatabase.db";
    /**
     * Compared with the version stored in the database file on each open: a file with a lower
     * stored version goes to onUpgrade, a newly created file gets this value after onCreate, and a
     * file with a higher stored version makes the default onDowngrade throw, so this number must
     * not go down once released. Raising it, say from 13 to 14, is what makes existing installs
     * pass through onUpgrade.
     */
    private static final int DB_VERSION = 13;

    //テーブル名
    static final String TABLE_NAME = "recents";

    //コンストラクタ
    public MainDBHelper(Context context){
        // No cursor factory is passed (null), so queries get the default cursor type. The
        // constructor only records the name and version; the file is not opened or created until a
        // database is first requested from the helper, and that is when onCreate may run.
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs once, only when the file has no stored version, that is on first open of a new
     * database; it does not run for a file that already exists, so tables added here reach
     * existing installs only if onUpgrade creates them too. Each table is built in a fresh
     * StringBuilder and executed immediately, in a fixed order. The statements use plain CREATE
     * TABLE without IF NOT EXISTS, so running this against a file that already holds any of these
     * tables would throw at the first duplicate.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //DBにテーブルを作る
        StringBuilder sb;
        //SQL文を作る
        sb = new StringBuilder();
        // The recents table takes its name from TABLE_NAME, so other classes in the package can
        // use the same constant; the remaining seventeen tables are named by literals and must be
        // spelled identically wherever they are queried. This one has 23 columns: the key,
        // search_title, favorites and addinfo1 to addinfo20.
        sb.append("CREATE TABLE ").append(TABLE_NAME).append(" ( ");
        // A TEXT primary key means a second row with the same enter_time breaks the uniqueness
        // constraint, so a plain insert of a duplicate is rejected rather than overwriting. SQLite
        // implies NOT NULL only for INTEGER PRIMARY KEY, so a NULL enter_time is not rejected here
        // and several rows may carry it.
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" search_title TEXT, ");
        sb.append(" favorites TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        // The final column has no trailing comma; when appending or removing a column, keep
        // exactly one comma-free column at the end, or execSQL throws a syntax error and the whole
        // onCreate is rolled back.
        sb.append(" addinfo20 TEXT ");
        // Closes the column list; the trailing semicolon is accepted by execSQL as the end of its
        // single statement.
        sb.append(" ); ");
        // execSQL runs one statement and returns nothing; a failure surfaces as an SQLException
        // that propagates out of onCreate, leaving the file with none of these tables and no
        // stored version, so the next open runs onCreate again.
        db.execSQL(sb.toString());
        //プロジェクト編集用
        //SQL文を作る
        sb = new StringBuilder();
        // The project table holds the key, ct_title, ymdhms, memo_ct and addinfo1 to addinfo20, 24
        // columns in all. Its first four columns match the ten addtb tables below, which differ
        // only in having thirty addinfo columns, so code shared between them cannot assume
        // addinfo21 and above exist here.
        sb.append("CREATE TABLE ").append("project").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //カテゴリ編集用
        //SQL文を作る
        sb = new StringBuilder();
        // The category table has the project columns plus image_name, bar_yn and bar_type between
        // memo_ct and the addinfo run, 27 columns in all, again with only twenty addinfo columns.
        sb.append("CREATE TABLE ").append("category").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" image_name TEXT, ");
        sb.append(" bar_yn TEXT, ");
        sb.append(" bar_type TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //ノート編集用
        //SQL文を作る
        sb = new StringBuilder();
        // The note table has no ct_title or ymdhms; it holds folder_enter_time, dday_title,
        // dday_ymd, memo_ct, bar_yn and bar_type before thirty addinfo columns, 37 columns in all.
        sb.append("CREATE TABLE ").append("note").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        // Stored as TEXT like every enter_time key, but no FOREIGN KEY clause is declared, so
        // SQLite does not check its value against any other table, and deleting rows elsewhere
        // leaves these values untouched.
        sb.append(" folder_enter_time TEXT, ");
        sb.append(" dday_title TEXT, ");
        sb.append(" dday_ymd TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" bar_yn TEXT, ");
        sb.append(" bar_type TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル1用
        //SQL文を作る
        sb = new StringBuilder();
        // addtb1 through addtb10 share one definition: the key, ct_title, ymdhms, memo_ct and
        // addinfo1 to addinfo30, 34 columns each. Because the ten blocks are separate copies, a
        // column change meant for all of them must be made in every block; changing only some
        // leaves the tables with different shapes.
        sb.append("CREATE TABLE ").append("addtb1").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル2用
        //SQL文を作る
        sb = new StringBuilder();
        // Repeats the addtb1 layout under the name addtb2; each table name must be distinct, or
        // the second CREATE TABLE with that name throws and rolls back the whole onCreate.
        sb.append("CREATE TABLE ").append("addtb2").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル3用
        //SQL文を作る
        sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("addtb3").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル4用
        //SQL文を作る
        sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("addtb4").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル5用
        //SQL文を作る
        sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("addtb5").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル6用
        //SQL文を作る
        sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("addtb6").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル7用
        //SQL文を作る
        sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("addtb7").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル8用
        //SQL文を作る
        sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("addtb8").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル9用
        //SQL文を作る
        sb = new StringBuilder();
        sb.append("CREATE TABLE ").append("addtb9").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //汎用テーブル10用
        //SQL文を作る
        sb = new StringBuilder();
        // Last of the ten copies; the names run addtb1 to addtb10 with no gap, and any name not
        // created here does not exist in a new file, so a query against it fails with a no such
        // table error.
        sb.append("CREATE TABLE ").append("addtb10").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" ct_title TEXT, ");
        sb.append(" ymdhms TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //旧履歴保存用
        //SQL文を作る
        sb = new StringBuilder();
        // The history_old table holds the key, image_name, video_id, video_title, category,
        // memo_ct and thirty addinfo columns, 36 in all. Its category is a plain TEXT column, tied
        // by no constraint to the category table created above.
        sb.append("CREATE TABLE ").append("history_old").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" image_name TEXT, ");
        sb.append(" video_id TEXT, ");
        sb.append(" video_title TEXT, ");
        sb.append(" category TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //検索キーワード履歴
        sb = new StringBuilder();
        // search_keyword repeats the recents leading columns, search_title and favorites, but has
        // thirty addinfo columns instead of twenty, 33 in all, so rows copied between the two
        // tables line up only through addinfo20.
        sb.append("CREATE TABLE ").append("search_keyword").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" search_title TEXT, ");
        sb.append(" favorites TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //ウェブのお気に入り
        sb = new StringBuilder();
        // The web_favorites table holds the key, web_title, url, memo_ct, favorites, ymd_hms and
        // category, then thirty addinfo columns, 37 in all. Its timestamp column is spelled
        // ymd_hms with an underscore, unlike ymdhms in project, category and the addtb tables, so
        // queries must use each table's own spelling.
        sb.append("CREATE TABLE ").append("web_favorites").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" web_title TEXT, ");
        sb.append(" url TEXT, ");
        sb.append(" memo_ct TEXT, ");
        sb.append(" favorites TEXT, ");
        sb.append(" ymd_hms TEXT, ");
        sb.append(" category TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        db.execSQL(sb.toString());
        //ウェブ検索キーワード履歴
        sb = new StringBuilder();
        // web_keyword has the same 33-column layout as search_keyword; they are separate tables,
        // so a row inserted into one is not visible through the other.
        sb.append("CREATE TABLE ").append("web_keyword").append(" ( ");
        sb.append(" enter_time TEXT PRIMARY KEY, ");
        sb.append(" search_title TEXT, ");
        sb.append(" favorites TEXT, ");
        sb.append(" addinfo1 TEXT, ");
        sb.append(" addinfo2 TEXT, ");
        sb.append(" addinfo3 TEXT, ");
        sb.append(" addinfo4 TEXT, ");
        sb.append(" addinfo5 TEXT, ");
        sb.append(" addinfo6 TEXT, ");
        sb.append(" addinfo7 TEXT, ");
        sb.append(" addinfo8 TEXT, ");
        sb.append(" addinfo9 TEXT, ");
        sb.append(" addinfo10 TEXT, ");
        sb.append(" addinfo11 TEXT, ");
        sb.append(" addinfo12 TEXT, ");
        sb.append(" addinfo13 TEXT, ");
        sb.append(" addinfo14 TEXT, ");
        sb.append(" addinfo15 TEXT, ");
        sb.append(" addinfo16 TEXT, ");
        sb.append(" addinfo17 TEXT, ");
        sb.append(" addinfo18 TEXT, ");
        sb.append(" addinfo19 TEXT, ");
        sb.append(" addinfo20 TEXT, ");
        sb.append(" addinfo21 TEXT, ");
        sb.append(" addinfo22 TEXT, ");
        sb.append(" addinfo23 TEXT, ");
        sb.append(" addinfo24 TEXT, ");
        sb.append(" addinfo25 TEXT, ");
        sb.append(" addinfo26 TEXT, ");
        sb.append(" addinfo27 TEXT, ");
        sb.append(" addinfo28 TEXT, ");
        sb.append(" addinfo29 TEXT, ");
        sb.append(" addinfo30 TEXT ");
        sb.append(" ); ");
        // Last of the eighteen statements. All of them run inside the transaction SQLiteOpenHelper
        // opens around onCreate, so either every table exists afterwards or, if any statement
        // throws, none do.
        db.execSQL(sb.toString());
    }

    /**
     * Left empty: when an existing file's stored version is below DB_VERSION the framework calls
     * this, nothing is altered, and the framework then stores the new version. Tables and columns
     * in such a file stay as they were created, and because the stored version is now current,
     * this method is not called again for that file until DB_VERSION is raised further.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
