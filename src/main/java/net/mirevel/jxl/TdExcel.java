/*
 * Builds reimbursement report spreadsheets with jxl. Each public method reads a target file path
 * and a form number from the parameter map, runs a query and writes a one-sheet workbook to that
 * path. It returns 0 on success, or 1 after logging a failure. One method builds a detail sheet
 * from GWKREFUNDLIST keyed by REPAYMENTDETAILNO; the other builds a summary from GWKREFUNDCOUNT
 * joined with GWKUNITINFO keyed by REPAYMENTTOTALNO. Both follow the same order: create cell
 * formats, check parameters, open the stream, create the sheet, set the title merge and column
 * widths, query and total WRITEOFFUND, add header and data cells, then write and close.
 */
package net.mirevel.jxl;

import com.hisun.exception.HiAppException;
import com.hisun.exception.HiException;
import com.hisun.hilib.HiATLParam;
import com.hisun.hilog4j.HiLog;
import com.hisun.hilog4j.Logger;
import com.hisun.message.HiMessage;
import com.hisun.message.HiMessageContext;
import com.hisun.util.HiStringUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class TdExcel {
	/* 导出excel文件 */
	public int TdExcelCollect(HiATLParam argsMap, HiMessageContext ctx)
			throws HiException {
		// Returns 0 only once the workbook is written and closed. Each caught jxl or I/O failure
		// is logged and yields 1, while the empty-result exception and any runtime exception from
		// parsing amounts leave the method instead.
		HiMessage mess = ctx.getCurrentMsg();
		Logger log = HiLog.getLogger(mess);

		/*
		 * 设置工作簿的字体格式
		 */
		WritableFont wf = new WritableFont(WritableFont.createFont("宋体"), 20,
				WritableFont.BOLD);
		// Title format: 20-point bold, centred both ways so the text sits in the middle of the
		// merged block at rows 0-3.
		WritableCellFormat wcfF = new WritableCellFormat(wf);
		try {
			wcfF.setAlignment(Alignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}
		try {
			wcfF.setVerticalAlignment(VerticalAlignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}
		/*
		 * 设置9号字体
		 */
		WritableFont wf9BOLD = new WritableFont(WritableFont.createFont("宋体"),
				9, WritableFont.BOLD);
		// Bold 9-point format, used only for the column heading row.
		WritableCellFormat wcfF9BOLD = new WritableCellFormat(wf9BOLD);
		try {
			wcfF9BOLD.setAlignment(Alignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}

		WritableFont wf9NOBOLD = new WritableFont(WritableFont.createFont("宋体"),
				9, WritableFont.NO_BOLD);
		// Plain 9-point format shared by every other cell, including the blank filler cells.
		WritableCellFormat wcfF9NOBOLD = new WritableCellFormat(wf9NOBOLD);
		try {
			wcfF9NOBOLD.setAlignment(Alignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}
		/* 参数判断 */
		String FileName = argsMap.get("FileName");
		String TAILNO = argsMap.get("TAILNO");
		// Both parameters are required. FileName is checked first, so when both are missing only
		// its message is logged.
		if (FileName == null) {
			log.error("未设置 FileName 参数");
			return 1;
		}
		if (TAILNO == null) {
			log.error("明细表单号为空");
			return 1;
		}

		OutputStream os = null;
		try {
			// Opening the stream creates the file, or empties an existing one, before any data is
			// queried.
			os = new FileOutputStream(FileName);
		} catch (FileNotFoundException e) {
			log.error("找不到对应的文件:" + FileName);
			return 1;
		}

		WritableWorkbook wwb;
		try {
			// The workbook only buffers into this stream; nothing reaches the file until write()
			// below.
			wwb = Workbook.createWorkbook(os);
		} catch (IOException e1) {
			log.error("写入流失败");
			return 1;
		}
		WritableSheet ws = wwb.createSheet("sheet1", 0);
		try {
			// Merges columns 0-9 of rows 0-3 into one block for the title at cell (0,0). jxl takes
			// the column then the row, first for the top-left cell and then for the bottom-right
			// cell.
			ws.mergeCells(0, 0, 9, 3);
		} catch (RowsExceededException e) {
			log.error("设置行列失败");
			return 1;
		} catch (WriteException e) {
			e.printStackTrace();
		}

		/* 设置列属性 */
		ws.setColumnView(0, 6);
		// Widths are in characters, one per column 0-9. Column 7, the payment instruction, is the
		// widest at 26.
		ws.setColumnView(1, 20);
		ws.setColumnView(2, 15);
		ws.setColumnView(3, 15);
		ws.setColumnView(4, 25);
		ws.setColumnView(5, 16);
		ws.setColumnView(6, 16);
		ws.setColumnView(7, 26);
		ws.setColumnView(8, 16);
		ws.setColumnView(9, 16);

		/* 查询 */
		String sqlcmd = HiStringUtils
				.format("SELECT REPAYMENTDETAILNO,UNITCODE,RECONO,OFFICIALCARDCODE,OFFICIALCARDNAME,BARGAINDATE,GATHERNAME,BATGAINFUND,WRITEOFFUND,PAYCOMMAND,PURPOSE  FROM GWKREFUNDLIST "
						+ "WHERE REPAYMENTDETAILNO='%s'", TAILNO.replace("'", "''"));
		// Each returned row is read as a HashMap keyed by the selected column names. Doubling
		// single quotes keeps the form number inside the string literal, for example A'B becomes
		// A''B.
		List lRec = ctx.getDataBaseUtil().execQuery(sqlcmd);
		BigDecimal AMTSUM = BigDecimal.ZERO;
		/* 遍历所有 */
		String UNITCODE = "318";
		// Header fields take the values of the last row. WRITEOFFUND is summed in decimal, for
		// example "12.50" + "7.5" gives 20.00. A null or non-numeric amount throws out of the
		// method, because only jxl exceptions are caught.
		for (int i = 0; i < lRec.size(); i++) {
			HashMap tmp = (HashMap) lRec.get(i);
			UNITCODE = (String) tmp.get("UNITCODE");
			AMTSUM = AMTSUM.add(new BigDecimal((String) tmp.get("WRITEOFFUND")));
		}

		// The loop above does nothing on an empty list, so this check is what stops an empty
		// report. As a result the default UNITCODE never reaches the sheet.
		if (lRec.size() == 0) {
			throw new HiAppException(2, "223101", "数据库表GWKREFUNDLIST中" + TAILNO
					+ "表单号对应的记录！");
		}

		/* 填入表头 */
		Label labelCF = new Label(0, 0, "公务卡还款明细表", wcfF);

		/* 将定义好的单元格添加到工作表中 */
		try {
			ws.addCell(labelCF);
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}

		/* 合并单元格 从 0,4 到2,4 */
		try {
			// Row 4 places the form number across columns 0-2, a blank at 3, the budget label
			// across 4-6 and blanks at 7-9.
			ws.mergeCells(0, 4, 2, 4);
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		try {
			ws.addCell(new Label(0, 4, "单号:" + TAILNO, wcfF9NOBOLD));
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}

		try {
			ws.addCell(new Label(3, 4, "  ", wcfF9NOBOLD));
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		/* 合并单元格 从 4,4 到6,4 */
		try {
			ws.mergeCells(4, 4, 6, 4);
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		try {
			ws.addCell(new Label(4, 4, "(一般预算)", wcfF9NOBOLD));
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		try {
			ws.addCell(new Label(7, 4, " ", wcfF9NOBOLD));
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		try {
			ws.addCell(new Label(8, 4, " ", wcfF9NOBOLD));
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		try {
			ws.addCell(new Label(9, 4, " ", wcfF9NOBOLD));
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		/* 第二行开始 */
		/* 合并单元格 从 0,5 到2,5 */
		try {
			ws.mergeCells(0, 5, 2, 5);
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}
		try {
			// Row 5 shows the unit code taken from the last record. A null UNITCODE is
			// concatenated as the text null.
			ws.addCell(new Label(0, 5, "一级预算单位预算编码：" + UNITCODE, wcfF9NOBOLD));
			ws.addCell(new Label(3, 5, "  ", wcfF9NOBOLD));
			ws.addCell(new Label(6, 5, "  ", wcfF9NOBOLD));
			ws.addCell(new Label(7, 5, "  ", wcfF9NOBOLD));
			ws.addCell(new Label(8, 5, "  ", wcfF9NOBOLD));
			ws.addCell(new Label(9, 5, "  ", wcfF9NOBOLD));
			/* 合并单元格 */
			ws.mergeCells(0, 6, 3, 6);
			// Row 6 puts the stamp line across columns 0-3 (merged just above), blanks at 4-6 and
			// the total across 7-9.
			ws.addCell(new Label(0, 6, "一级预算单位（盖章）：示例单位", wcfF9NOBOLD));
			ws.addCell(new Label(4, 6, " ", wcfF9NOBOLD));
			ws.addCell(new Label(5, 6, " ", wcfF9NOBOLD));
			ws.addCell(new Label(6, 6, " ", wcfF9NOBOLD));
			ws.mergeCells(7, 6, 9, 6);
			// The sum keeps the amounts' decimal places, so 12.50 + 7.5 appears as "20.00".
			ws.addCell(new Label(7, 6, "单位:" + AMTSUM, wcfF9NOBOLD));// *合计
			// 插入一个7行10列单元
			ws.addCell(new Label(0, 7, "序号", wcfF9BOLD));
			ws.addCell(new Label(1, 7, "公务卡卡号", wcfF9BOLD));
			ws.addCell(new Label(2, 7, "持卡人姓名", wcfF9BOLD));
			ws.addCell(new Label(3, 7, "交易日期", wcfF9BOLD));
			ws.addCell(new Label(4, 7, "商户名称", wcfF9BOLD));
			ws.addCell(new Label(5, 7, "交易金额", wcfF9BOLD));
			ws.addCell(new Label(6, 7, "报销金额", wcfF9BOLD));
			ws.addCell(new Label(7, 7, "支付指令信息", wcfF9BOLD));
			ws.mergeCells(8, 7, 9, 7);
			// The purpose heading spans columns 8-9, matching the merge done for every data row.
			ws.addCell(new Label(8, 7, "用途", wcfF9BOLD));
			int num = 8;
			for (int i = 0; i < lRec.size(); i++) {

				// Data rows start under the headings at row 8, so records 0, 1 and 2 land on rows
				// 8, 9 and 10.
				num = 8 + i;
				HashMap map = (HashMap) lRec.get(i);
				// String.valueOf turns a missing or null column into the text null rather than
				// failing. Amounts are copied as stored, not reformatted.
				ws.addCell(new Label(0, num, String.valueOf(map.get("RECONO")),
						wcfF9NOBOLD));// *序号
				ws.addCell(new Label(1, num, String.valueOf(map
						.get("OFFICIALCARDCODE")), wcfF9NOBOLD));// *公务卡卡号
				ws.addCell(new Label(2, num, String.valueOf(map
						.get("OFFICIALCARDNAME")), wcfF9NOBOLD));// *持卡人姓名
				ws.addCell(new Label(3, num, String.valueOf(map
						.get("BARGAINDATE")), wcfF9NOBOLD));// *交易日期
				ws.addCell(new Label(4, num, String.valueOf(map
						.get("GATHERNAME")), wcfF9NOBOLD));// *商户名称
				ws.addCell(new Label(5, num, String.valueOf(map
						.get("BATGAINFUND")), wcfF9NOBOLD));// *交易金额
				ws.addCell(new Label(6, num,
						String.valueOf(map.get("WRITEOFFUND")),
						wcfF9NOBOLD));// *报销金额
				ws.addCell(new Label(7, num, String.valueOf(map
						.get("PAYCOMMAND")), wcfF9NOBOLD));// *支付指令
				ws.mergeCells(8, num, 9, num);
				ws.addCell(new Label(8, num, String.valueOf(map.get("PURPOSE")),
						wcfF9NOBOLD));// *用途
			}
		} catch (RowsExceededException e) {
			// Any merge or cell failure in the block above, header or data, returns 1 with one
			// shared message.
			log.error("写入文件失败");
			return 1;
		} catch (WriteException e) {
			log.error("写入文件失败");
			return 1;
		}

		/* 写入 */
		try {
			// write() must come before close(): it serialises every added cell into the stream,
			// and close() then finishes the workbook.
			wwb.write();
		} catch (IOException e) {
			log.error("写入文件失败");
			return 1;
		}
		try {
			wwb.close();
		} catch (WriteException e) {
			log.error("关闭文件失败");
			return 1;
		} catch (IOException e) {
			log.error("关闭文件失败");
			return 1;
		}
		try {
			// The workbook is closed first. A failure closing the raw stream is only logged, and
			// the export still returns 0.
			os.close();
		} catch (IOException e) {
			log.error("关闭流失败");
		}
		return 0;
	}

	/* 导出excel文件 */
	public int TdExcelCollectList(HiATLParam argsMap, HiMessageContext ctx)
			throws HiException {

		// Same format setup, parameter checks and return codes as the detail export, but keyed by
		// REPAYMENTTOTALNO and laid out over five columns.
		HiMessage mess = ctx.getCurrentMsg();
		Logger log = HiLog.getLogger(mess);

		/*
		 * 设置工作簿的字体格式
		 */
		WritableFont wf = new WritableFont(WritableFont.createFont("宋体"), 20,
				WritableFont.BOLD);
		WritableCellFormat wcfF = new WritableCellFormat(wf);
		try {
			wcfF.setAlignment(Alignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}
		try {
			wcfF.setVerticalAlignment(VerticalAlignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}
		/*
		 * 设置9号字体
		 */
		WritableFont wf9BOLD = new WritableFont(WritableFont.createFont("宋体"),
				9, WritableFont.BOLD);
		WritableCellFormat wcfF9BOLD = new WritableCellFormat(wf9BOLD);
		try {
			wcfF9BOLD.setAlignment(Alignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}

		WritableFont wf9NOBOLD = new WritableFont(WritableFont.createFont("宋体"),
				9, WritableFont.NO_BOLD);
		WritableCellFormat wcfF9NOBOLD = new WritableCellFormat(wf9NOBOLD);
		try {
			wcfF9NOBOLD.setAlignment(Alignment.CENTRE);
		} catch (WriteException e) {
			log.error("设置字体失败");
			return 1;
		}
		/* 参数判断 */
		String FileName = argsMap.get("FileName");
		String REPAYMENTTOTALNO = argsMap.get("REPAYMENTTOTALNO");
		if (FileName == null) {
			log.error("未设置 FileName 参数");
			return 1;
		}
		if (REPAYMENTTOTALNO == null) {
			log.error("汇总表单号为空");
			return 1;
		}

		OutputStream os = null;
		try {
			os = new FileOutputStream(FileName);
		} catch (FileNotFoundException e) {
			log.error("找不到对应的文件:" + FileName);
			return 1;
		}

		WritableWorkbook wwb;
		try {
			wwb = Workbook.createWorkbook(os);
		} catch (IOException e1) {
			log.error("写入流失败");
			return 1;
		}
		WritableSheet ws = wwb.createSheet("sheet1", 0);
		try {
			// The title block covers columns 0-5 of rows 0-3, one column wider than the five
			// columns that get a width below.
			ws.mergeCells(0, 0, 5, 3);
		} catch (RowsExceededException e) {
			log.error("设置行列失败");
			return 1;
		} catch (WriteException e) {
			e.printStackTrace();
		}

		/* 设置列属性 */
		ws.setColumnView(0, 10);
		ws.setColumnView(1, 30);
		ws.setColumnView(2, 25);
		ws.setColumnView(3, 35);
		ws.setColumnView(4, 25);

		/* 查询 */
		String sqlcmd = HiStringUtils
				.format("SELECT  b.ACCOUNTNO,b.BANKNAME, b.UNITCODE,b.CHECKCODE,b.RECONO,b.OFFICIALCARDCODE,b.OFFICIALCARDNAME,b.RECIBANKNAME,b.WRITEOFFUND,i.UNITNAME   FROM GWKREFUNDCOUNT as b,GWKUNITINFO as i "
						+ "WHERE b.UNITCODE=i.UNITCODE "
						+ "and REPAYMENTTOTALNO='%s'",
						REPAYMENTTOTALNO.replace("'", "''"));
		log.info("sql:" + sqlcmd);
		// The join keeps only refund rows whose UNITCODE has a GWKUNITINFO entry, and UNITNAME
		// comes from that table. The SQL text is logged at info level before it runs.
		List lRec = ctx.getDataBaseUtil().execQuery(sqlcmd);
		BigDecimal AMTSUM = BigDecimal.ZERO;
		/* 遍历所有 */
		String BANKNAME = "示例银行";
		String UNITCODE = "318";
		String ACCOUNTNO = "示例银行";
		String UNITNAME = "预算单位";
		String CHECKCODE = "";
		// BANKNAME, UNITCODE, ACCOUNTNO, UNITNAME and CHECKCODE end with the last row's values.
		// Their initial strings never reach the sheet, because an empty result throws below before
		// any cell is added.
		for (int i = 0; i < lRec.size(); i++) {
			HashMap tmp = (HashMap) lRec.get(i);
			BANKNAME = (String) tmp.get("BANKNAME");
			UNITCODE = (String) tmp.get("UNITCODE");
			ACCOUNTNO = (String) tmp.get("ACCOUNTNO");
			UNITNAME = (String) tmp.get("UNITNAME");
			CHECKCODE = (String) tmp.get("CHECKCODE");
			AMTSUM = AMTSUM.add(new BigDecimal((String) tmp.get("WRITEOFFUND")));
		}

		if (lRec.size() == 0) {
			throw new HiAppException(2, "223101", "数据库表GWKREFUNDLIST中"
					+ REPAYMENTTOTALNO + "表单号对应的记录！");
		}

		/* 填入表头 */
		Label labelCF = new Label(0, 0, "公务卡还款汇总表", wcfF);

		/* 将定义好的单元格添加到工作表中 */
		try {
			ws.addCell(labelCF);

			// Rows 4-7 form the header block. Merges whose start and end are the same cell, such
			// as (3,6)-(3,6), cover a single cell.
			ws.mergeCells(0, 4, 4, 4);
			ws.addCell(new Label(0, 4, "(一般预算)", wcfF9NOBOLD));

			ws.mergeCells(0, 5, 2, 5);
			ws.addCell(new Label(0, 5, "单号:" + REPAYMENTTOTALNO, wcfF9NOBOLD));

			ws.mergeCells(3, 5, 4, 5);
			ws.addCell(new Label(3, 5, "付款银行(盖章)" + BANKNAME, wcfF9NOBOLD));

			ws.mergeCells(0, 6, 2, 6);
			ws.addCell(new Label(0, 6, "一级预算单位预算编码" + UNITCODE, wcfF9NOBOLD));

			ws.mergeCells(3, 6, 3, 6);
			ws.addCell(new Label(3, 6, "付款帐号:" + ACCOUNTNO, wcfF9NOBOLD));

			// The unit label spans rows 6 and 7 in column 4, so no other cell is written to (4,7).
			ws.mergeCells(4, 6, 4, 7);
			ws.addCell(new Label(4, 6, "单位：元", wcfF9NOBOLD));

			ws.mergeCells(0, 7, 2, 7);
			ws.addCell(new Label(0, 7, "一级预算单位（盖章）" + UNITNAME, wcfF9NOBOLD));

			ws.mergeCells(3, 7, 3, 7);
			ws.addCell(new Label(3, 7, "支票代码" + CHECKCODE, wcfF9NOBOLD));
			// 合并 end

			ws.addCell(new Label(0, 8, "序号", wcfF9BOLD));
			ws.addCell(new Label(1, 8, "公务卡卡号", wcfF9BOLD));
			ws.addCell(new Label(2, 8, "持卡人姓名", wcfF9BOLD));
			ws.addCell(new Label(3, 8, "开卡银行", wcfF9BOLD));
			ws.addCell(new Label(4, 8, "报销金额", wcfF9BOLD));

			// Row 9 holds the total above the records: the label spans columns 0-3 and the sum
			// sits in column 4.
			ws.mergeCells(0, 9, 3, 9);
			ws.addCell(new Label(0, 9, "合计", wcfF9NOBOLD));

			ws.mergeCells(4, 9, 4, 9);
			// Same decimal sum as the detail export's total, for example 20.00.
			ws.addCell(new Label(4, 9, AMTSUM + "", wcfF9NOBOLD));

			// 插入一个10行5列单元格
			int num = 10;
			for (int i = 0; i < lRec.size(); i++) {

				// Records start at row 10, after the total row, so the third record lands on row
				// 12.
				num = 10 + i;
				HashMap map = (HashMap) lRec.get(i);
				ws.addCell(new Label(0, num, String.valueOf(map.get("RECONO")),
						wcfF9NOBOLD));// *序号
				ws.addCell(new Label(1, num, String.valueOf(map
						.get("OFFICIALCARDCODE")), wcfF9NOBOLD));// *公务卡卡号
				ws.addCell(new Label(2, num, String.valueOf(map
						.get("OFFICIALCARDNAME")), wcfF9NOBOLD));// *持卡人姓名
				ws.addCell(new Label(3, num, String.valueOf(map
						.get("RECIBANKNAME")), wcfF9NOBOLD));// *开卡银行
				// Unlike the total, each amount goes through a double, so 12.50 shows as 12.5. A
				// null amount or non-numeric text throws out of the method, since only jxl
				// exceptions are caught here.
				ws.addCell(new Label(4, num, String.valueOf(Double
						.parseDouble((String) map.get("WRITEOFFUND"))),
						wcfF9NOBOLD));// *报销金额
			}
		} catch (RowsExceededException e) {
			log.error("插入列失败");
			return 1;
		} catch (WriteException e) {
			log.error("插入列失败");
			return 1;
		}

		/* 写入 */
		try {
			// As in the detail export, write() must run before the workbook is closed.
			wwb.write();
		} catch (IOException e) {
			log.error("写入文件失败");
			return 1;
		}
		try {
			wwb.close();
		} catch (WriteException e) {
			log.error("关闭文件失败");
			return 1;
		} catch (IOException e) {
			log.error("关闭文件失败");
			return 1;
		}
		try {
			// A stream close failure is only logged and still yields 0.
			os.close();
		} catch (IOException e) {
			log.error("关闭流失败");
		}
		return 0;
	}

}
