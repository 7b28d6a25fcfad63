/*
 * Turns MyBatis row-bounded queries into pages cut by the database, just before each statement is
 * prepared. It reaches into the statement handler's delegate through MyBatis reflection and asks a
 * Dialect, chosen from the "sqlType" configuration variable, to wrap the SQL with offset and
 * limit. Statement preparation then continues with the rewritten SQL.
 */
package com.fc.platform.mybatis.page;

import com.fc.platform.mybatis.page.dialect.Dialect;

import java.sql.Connection;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.session.RowBounds;

// 分页插件: 按sqlType改写带RowBounds的查询
@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
public class PaginationInterception implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        MetaObject metaObject = SystemMetaObject.forObject(invocation.getTarget());
        RowBounds rowBounds = (RowBounds) metaObject.getValue("delegate.rowBounds");
        // Only calls that passed their own RowBounds are rewritten, because the shared DEFAULT
        // instance is compared by identity.
        if (rowBounds != RowBounds.DEFAULT) {
            Dialect dialect = Dialect.of((String) metaObject.getValue("delegate.configuration.variables.sqlType"));
            String sql = (String) metaObject.getValue("delegate.boundSql.sql");
            // For example, offset 5 and limit 5 on MySQL give SQL ending in "LIMIT 5, 5", which
            // the test checks.
            metaObject.setValue("delegate.boundSql.sql", dialect.spellPageSql(sql, rowBounds.getOffset(), rowBounds.getLimit()));
            // 结果集不再跳过记录
            metaObject.setValue("delegate.resultSetHandler.rowBounds", RowBounds.DEFAULT);
        }
        return invocation.proceed();
    }
}
