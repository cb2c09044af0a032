package net.mirevel.jxl.example;

import com.hisun.exception.HiException;
import com.hisun.hilib.HiATLParam;
import com.hisun.message.HiMessageContext;

import java.lang.reflect.InvocationTargetException;

import net.mirevel.jxl.TdExcel;

/**
 * Does the hosting platform's part: calls a TdExcel method by name with the arguments given as
 * name=value, prints what it returns and exits with it. The database is the one that the system
 * property db.url names.
 */
public class RunAtom {
	public static void main(String[] args) throws Exception {
		HiATLParam argsMap = new HiATLParam();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			argsMap.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		try {
			int ret = (Integer) TdExcel.class
					.getMethod(args[0], HiATLParam.class, HiMessageContext.class)
					.invoke(new TdExcel(), argsMap, new HiMessageContext());
			System.out.println(args[0] + " 返回 " + ret);
			System.exit(ret);
		} catch (InvocationTargetException e) {
			if (!(e.getCause() instanceof HiException)) {
				throw e;
			}
			System.err.println(e.getCause().getMessage());
			System.exit(2);
		}
	}
}
