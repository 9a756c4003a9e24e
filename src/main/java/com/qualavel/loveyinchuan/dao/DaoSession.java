/*
 * Sets up one greenDAO data access object for each of eight entity types on a single database and
 * gives callers a getter for each. The constructor copies each DAO's shared configuration from the
 * supplied map and gives every copy an entity cache of the requested scope type. It then builds
 * each DAO around its copy and this session, and registers it under its entity class so the base
 * session's generic methods can find it. clear() empties all eight caches at once.
 */
package com.qualavel.loveyinchuan.dao;

import com.qualavel.loveyinchuan.api.entity.ApiBean;
import com.qualavel.loveyinchuan.api.entity.Child;
import com.qualavel.loveyinchuan.api.entity.ChildThree;
import com.qualavel.loveyinchuan.api.entity.JFDictionary;
import com.qualavel.loveyinchuan.api.entity.ListcellBean;
import com.qualavel.loveyinchuan.api.entity.NavBarBean;
import com.qualavel.loveyinchuan.api.entity.RowsBean;
import com.qualavel.loveyinchuan.api.entity.RowsBeans;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the shared configurations; each holds the identity scope that caches
     * entities loaded through this session.
     */
    private final DaoConfig apiBeanDaoConfig;
    private final DaoConfig childDaoConfig;
    private final DaoConfig childThreeDaoConfig;
    private final DaoConfig jFDictionaryDaoConfig;
    private final DaoConfig listcellBeanDaoConfig;
    private final DaoConfig navBarBeanDaoConfig;
    private final DaoConfig rowsBeanDaoConfig;
    private final DaoConfig rowsBeansDaoConfig;

    private final ApiBeanDao apiBeanDao;
    private final ChildDao childDao;
    private final ChildThreeDao childThreeDao;
    private final JFDictionaryDao jFDictionaryDao;
    private final ListcellBeanDao listcellBeanDao;
    private final NavBarBeanDao navBarBeanDao;
    private final RowsBeanDao rowsBeanDao;
    private final RowsBeansDao rowsBeansDao;

    /**
     * The map must hold an entry for each of the eight DAO classes used below; a class with no
     * entry yields null, and the clone call then throws NullPointerException before any DAO is
     * built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own copy, so the identity scope set up on the next line
        // belongs to this session alone rather than to the shared map entry.
        apiBeanDaoConfig = daoConfigMap.get(ApiBeanDao.class).clone();
        apiBeanDaoConfig.initIdentityScope(type);

        childDaoConfig = daoConfigMap.get(ChildDao.class).clone();
        childDaoConfig.initIdentityScope(type);

        childThreeDaoConfig = daoConfigMap.get(ChildThreeDao.class).clone();
        childThreeDaoConfig.initIdentityScope(type);

        jFDictionaryDaoConfig = daoConfigMap.get(JFDictionaryDao.class).clone();
        jFDictionaryDaoConfig.initIdentityScope(type);

        listcellBeanDaoConfig = daoConfigMap.get(ListcellBeanDao.class).clone();
        listcellBeanDaoConfig.initIdentityScope(type);

        navBarBeanDaoConfig = daoConfigMap.get(NavBarBeanDao.class).clone();
        navBarBeanDaoConfig.initIdentityScope(type);

        rowsBeanDaoConfig = daoConfigMap.get(RowsBeanDao.class).clone();
        rowsBeanDaoConfig.initIdentityScope(type);

        rowsBeansDaoConfig = daoConfigMap.get(RowsBeansDao.class).clone();
        rowsBeansDaoConfig.initIdentityScope(type);

        // Each DAO is handed the copy whose scope is already set, so the order above must stay:
        // clone, initialize the scope, then construct.
        apiBeanDao = new ApiBeanDao(apiBeanDaoConfig, this);
        childDao = new ChildDao(childDaoConfig, this);
        childThreeDao = new ChildThreeDao(childThreeDaoConfig, this);
        jFDictionaryDao = new JFDictionaryDao(jFDictionaryDaoConfig, this);
        listcellBeanDao = new ListcellBeanDao(listcellBeanDaoConfig, this);
        navBarBeanDao = new NavBarBeanDao(navBarBeanDaoConfig, this);
        rowsBeanDao = new RowsBeanDao(rowsBeanDaoConfig, this);
        rowsBeansDao = new RowsBeansDao(rowsBeansDaoConfig, this);

        // Registration maps each entity class to its DAO, so base-session calls that take an
        // entity object, such as insert or delete, pick the right DAO by the object's class.
        registerDao(ApiBean.class, apiBeanDao);
        registerDao(Child.class, childDao);
        registerDao(ChildThree.class, childThreeDao);
        registerDao(JFDictionary.class, jFDictionaryDao);
        registerDao(ListcellBean.class, listcellBeanDao);
        registerDao(NavBarBean.class, navBarBeanDao);
        registerDao(RowsBean.class, rowsBeanDao);
        registerDao(RowsBeans.class, rowsBeansDao);
    }
    
    /**
     * Empties every entity cache, so later loads build fresh objects from database rows instead of
     * returning instances this session already holds; the DAOs and the database stay as they are.
     */
    public void clear() {
        apiBeanDaoConfig.clearIdentityScope();
        childDaoConfig.clearIdentityScope();
        childThreeDaoConfig.clearIdentityScope();
        jFDictionaryDaoConfig.clearIdentityScope();
        listcellBeanDaoConfig.clearIdentityScope();
        navBarBeanDaoConfig.clearIdentityScope();
        rowsBeanDaoConfig.clearIdentityScope();
        rowsBeansDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance made in the constructor; none creates a DAO or touches the
     * database.
     */
    public ApiBeanDao getApiBeanDao() {
        return apiBeanDao;
    }

    public ChildDao getChildDao() {
        return childDao;
    }

    public ChildThreeDao getChildThreeDao() {
        return childThreeDao;
    }

    public JFDictionaryDao getJFDictionaryDao() {
        return jFDictionaryDao;
    }

    public ListcellBeanDao getListcellBeanDao() {
        return listcellBeanDao;
    }

    public NavBarBeanDao getNavBarBeanDao() {
        return navBarBeanDao;
    }

    public RowsBeanDao getRowsBeanDao() {
        return rowsBeanDao;
    }

    public RowsBeansDao getRowsBeansDao() {
        return rowsBeansDao;
    }

}
