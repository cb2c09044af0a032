/*
 * Checks TdExcel's two exports against an in-memory H2 database that is rebuilt from schema.sql
 * before each test, then reads the written .xls back with jxl and compares cells, addressed as
 * (column, row), and row counts. Test rows go in over plain JDBC on the same db.url that
 * HiDataBaseUtil reads, so the property must be set before any insert or export. Arguments reach
 * TdExcel as a HiATLParam built from name/value pairs, and the tests expect 0 on success, 1 for a
 * missing argument or folder, and HiAppException when a form finds no rows.
 */
package net.mirevel.jxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hisun.exception.HiAppException;
import com.hisun.hilib.HiATLParam;
import com.hisun.message.HiMessageContext;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TdExcelTest {
	/**
	 * Each test gets fresh output files in a folder that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final TdExcel tdExcel = new TdExcel();

	@Before
	public void makeTables() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections; without it,
		// the tables made here would vanish before insert or HiDataBaseUtil opened their own
		// connections.
		System.setProperty("db.url", "jdbc:h2:mem:cards;DB_CLOSE_DELAY=-1");
		try (Connection conn = DriverManager.getConnection(System.getProperty("db.url"))) {
			// The named database outlives each test in the same JVM, so leftovers from the
			// previous test are dropped before the schema is loaded again.
			conn.createStatement().execute("DROP ALL OBJECTS");
			conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
		}
	}

	/**
	 * Binds every value as a string at positions 1 to n, so the caller must pass exactly as many
	 * values as the SQL has placeholders.
	 */
	private static void insert(String sql, String... values) throws Exception {
		try (Connection conn = DriverManager.getConnection(System.getProperty("db.url"));
				PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	/**
	 * Takes alternating names and values; an odd count throws ArrayIndexOutOfBoundsException on
	 * the last name.
	 */
	private static HiATLParam args(String... nameValues) {
		HiATLParam argsMap = new HiATLParam();
		for (int i = 0; i < nameValues.length; i += 2) {
			argsMap.put(nameValues[i], nameValues[i + 1]);
		}
		return argsMap;
	}

	private static Sheet read(File file) throws Exception {
		return Workbook.getWorkbook(file).getSheet(0);
	}

	@Test
	public void detailExportWritesHeaderTotalAndRows() throws Exception {
		String list = "INSERT INTO GWKREFUNDLIST VALUES (?,?,?,?,?,?,?,?,?,?,?)";
		insert(list, "D001", "U318", "1", "6222001", "张三", "20261201", "商户甲", "10.10",
				"10.10", "P1", "差旅");
		insert(list, "D001", "U318", "2", "6222002", "李四", "20261202", "商户乙", "20.20",
				"20.20", "P2", "办公");
		insert(list, "D002", "U999", "1", "6222009", "王五", "20261203", "商户丙", "99", "99",
				"P9", "其他");
		File file = tmp.newFile("detail.xls");

		// Only the D001 rows count: 10.10 + 20.20 gives the total 30.30 in cell (7,6), and D002's
		// 99 is left out; the two data rows sit in rows 8 and 9, giving 10 rows.
		assertEquals(0, tdExcel.TdExcelCollect(
				args("FileName", file.getPath(), "TAILNO", "D001"), new HiMessageContext()));

		Sheet sheet = read(file);
		assertEquals("公务卡还款明细表", sheet.getCell(0, 0).getContents());
		assertEquals("单号:D001", sheet.getCell(0, 4).getContents());
		assertEquals("(一般预算)", sheet.getCell(4, 4).getContents());
		assertEquals("一级预算单位预算编码：U318", sheet.getCell(0, 5).getContents());
		assertEquals("单位:30.30", sheet.getCell(7, 6).getContents());
		assertEquals("6222001", sheet.getCell(1, 8).getContents());
		assertEquals("10.10", sheet.getCell(6, 8).getContents());
		assertEquals("李四", sheet.getCell(2, 9).getContents());
		assertEquals("办公", sheet.getCell(8, 9).getContents());
		assertEquals(10, sheet.getRows());
	}

	@Test
	public void summaryExportWritesHeaderTotalAndReparsedAmounts() throws Exception {
		String count = "INSERT INTO GWKREFUNDCOUNT VALUES (?,?,?,?,?,?,?,?,?,?)";
		insert(count, "T001", "ACC01", "示例银行", "U318", "C77", "1", "6222001", "张三", "工行",
				"10.10");
		insert(count, "T001", "ACC01", "示例银行", "U318", "C77", "2", "6222002", "李四", "农行",
				"20.20");
		insert(count, "T002", "ACC02", "其他银行", "U318", "C88", "1", "6222009", "王五", "建行",
				"99");
		insert("INSERT INTO GWKUNITINFO VALUES (?,?)", "U318", "财政局");
		File file = tmp.newFile("summary.xls");

		// Only T001 counts, so the total in row 9 is 30.30, and the two data rows sit in rows 10
		// and 11, giving 12 rows.
		assertEquals(0, tdExcel.TdExcelCollectList(
				args("FileName", file.getPath(), "REPAYMENTTOTALNO", "T001"),
				new HiMessageContext()));

		Sheet sheet = read(file);
		assertEquals("公务卡还款汇总表", sheet.getCell(0, 0).getContents());
		assertEquals("付款银行(盖章)示例银行", sheet.getCell(3, 5).getContents());
		assertEquals("付款帐号:ACC01", sheet.getCell(3, 6).getContents());
		assertEquals("一级预算单位（盖章）财政局", sheet.getCell(0, 7).getContents());
		assertEquals("支票代码C77", sheet.getCell(3, 7).getContents());
		assertEquals("合计", sheet.getCell(0, 9).getContents());
		assertEquals("30.30", sheet.getCell(4, 9).getContents());
		assertEquals("6222001", sheet.getCell(1, 10).getContents());
		// The stored text 10.10 reads back as 10.1, so amounts are checked as numbers, while the
		// total keeps two decimals.
		assertEquals("10.1", sheet.getCell(4, 10).getContents());
		assertEquals("农行", sheet.getCell(3, 11).getContents());
		assertEquals(12, sheet.getRows());
	}

	@Test
	public void missingArgumentsOrFolderReturnOne() throws Exception {
		String file = tmp.getRoot() + "/out.xls";
		HiMessageContext ctx = new HiMessageContext();
		assertEquals(1, tdExcel.TdExcelCollect(args("TAILNO", "D001"), ctx));
		assertEquals(1, tdExcel.TdExcelCollect(args("FileName", file), ctx));
		assertEquals(1, tdExcel.TdExcelCollectList(args("REPAYMENTTOTALNO", "T001"), ctx));
		assertEquals(1, tdExcel.TdExcelCollectList(args("FileName", file), ctx));
		// The folder none does not exist under the temporary root, so the export must return 1
		// rather than create it.
		assertEquals(1, tdExcel.TdExcelCollect(
				args("FileName", tmp.getRoot() + "/none/out.xls", "TAILNO", "D001"), ctx));
	}

	@Test
	public void formWithNoRowsThrows() throws Exception {
		String file = tmp.getRoot() + "/out.xls";
		HiMessageContext ctx = new HiMessageContext();
		try {
			// No row has this key, so each form must throw HiAppException; any other exception
			// fails the test.
			tdExcel.TdExcelCollect(args("FileName", file, "TAILNO", "NO'NE"), ctx);
			fail("no HiAppException for the detail form");
		} catch (HiAppException e) {
		}
		try {
			tdExcel.TdExcelCollectList(args("FileName", file, "REPAYMENTTOTALNO", "NO'NE"), ctx);
			fail("no HiAppException for the summary form");
		} catch (HiAppException e) {
		}
	}
}
